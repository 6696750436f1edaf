/*
 * Supplies the ThreeTen backport with time-zone rules read from an app asset, and registers them
 * as a zone rules provider when the library invokes initializeProviders. The Context and asset
 * name are fixed at construction.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class TzdbInitializer extends ZoneRulesInitializer {

    private final Context context;
    private final String assetName;

    TzdbInitializer(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    protected void initializeProviders() {
        TzdbZoneRulesProvider provider;

        InputStream inputStream = null;
        try {
            // An absent or unreadable asset throws IOException, which is rethrown as an
            // IllegalStateException naming the asset.
            inputStream = context.getAssets().open(assetName);
            provider = new TzdbZoneRulesProvider(inputStream);
        } catch (IOException ex) {
            throw new IllegalStateException(assetName + " missing from assets", ex);
        } finally {
            if (inputStream != null) {
                try {
                    // Closing right after construction works because the provider has already read
                    // the stream in its constructor; a failure to close is ignored.
                    inputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        ZoneRulesProvider.registerProvider(provider);
    }
}
