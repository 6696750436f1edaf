package notification;

import android.app.NotificationManager;

/**
 * Notification channels the app posts to (Android O and newer group notifications by channel).
 */
public enum ChannelSettings {
    BASE("base", "Основные уведомления", NotificationManager.IMPORTANCE_DEFAULT);

    private final String id;
    private final String name;
    private final int importance;

    ChannelSettings(String id, String name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImportance() {
        return importance;
    }
}
