/*
 * Builds a menu dialog from a parcelable list of headlines and menu rows, and reports taps and
 * closing to a host listener. Callers get an instance through getOrCreate, which stores the
 * Content in the arguments bundle under contentTag, and then call show. onViewCreated reads that
 * Content back and appends one view per item, in list order, into itemsContainer. Each row's view
 * class is chosen in two steps: leftElement selects a factory, and that factory picks a plain or
 * detail variant from rightElement. applyLeftElement and applyRightElement then fill whatever
 * modifier interfaces the view implements, and a row click calls listener.itemClick and then
 * dismiss.
 */
package ru.evtatia.sdk.gui.widgetV2.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import kotlinx.parcelize.Parcelize
import resources.ResourceUtils
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.gui.databinding.BottomSheetDialogBinding
import ru.evtatia.sdk.gui.widget.headline.HeadlineView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.IconItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.IconDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.VectorIconItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.PrimaryItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.FadeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.IconItemAlt
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.FadeIconItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.PrimaryIconItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.DetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.IconDetailDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.VectorDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.PrimaryDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.FadeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.IconItemAltDetail
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.FadeIconDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.PrimaryIconDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.DefaultDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.IconLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.VectorLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.FadeLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.PrimaryLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.DefaultLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.PrimaryRightIconLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.DetailLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.FadeIconLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.VectorIconLargeItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.IconLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.VectorLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.FadeLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.PrimaryLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.DefaultLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.PrimaryRightIconLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.DetailLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.FadeIconLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.VectorIconLargeDetailItem
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.LeftImageModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.LeftValueModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.RightIconModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.SubTitleModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.SubValueModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.TitleModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.ValueModifier

class YmBottomSheetDialog : BasePresenter() {

    /**
     * Title text appearances used by both row builders: titleStyleAccent when the item's alert
     * flag is true, titleStyle otherwise.
     */
    private val titleStyle = R.style.ItemTitle
    private val titleStyleAccent = R.style.ItemTitle_Alert

    /**
     * Non-null only between onCreateView and onDestroyView; setting it to null there drops the
     * reference to the destroyed view hierarchy.
     */
    private var _binding: BottomSheetDialogBinding? = null
    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * runs after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var listener: DialogListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attaching context is checked before the parent fragment, so if both implement
        // DialogListener the context wins; if neither does, attachment fails with
        // IllegalArgumentException.
        listener = when {
            context is DialogListener -> context
            parentFragment is DialogListener -> parentFragment as DialogListener
            else -> throw IllegalArgumentException("$context must implement DialogListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        BottomSheetDialogBinding.inflate(inflater, container, false).also {
            // Inflated with attachToRoot false; the binding is kept so onViewCreated can reach
            // itemsContainer.
            _binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notifies the host each time onDismiss runs; handleDialogClose does nothing unless the
        // host overrides it.
        listener.handleDialogClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view.measuredHeight is read inside the lambda, so the value passed is the height the
        // view has when the callback runs, not its height during onViewCreated.
        attachListener({
            BottomSheetDialogUtils.find(this).setListener(view.measuredHeight)
        })
        // With no arguments, or no Content under contentTag, nothing is added and the container
        // stays as inflated. The when over the sealed Item has no else branch, so a new Item
        // subclass needs its own builder here.
        arguments?.let { bundle: Bundle ->
            bundle.getParcelable<Content>(contentTag)?.let { (items: List<Item>) ->
                items.forEach { item: Item ->
                    binding.itemsContainer.addView(
                        when (item) {
                            is Item.Headline -> createHeadlineView(item)
                            is Item.MenuItem -> createMenuItemView(item)
                            is Item.MenuLargeItem -> createMenuLargeItemView(item)
                        }
                    )
                }
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // Skips the call when the fragment is already added or its dialog is showing, so repeated
        // show calls on the instance from getOrCreate do not add it twice.
        if (!isAdded && dialog?.isShowing != true) {
            // Uses dialogTag, the same tag getOrCreate looks up, so a later getOrCreate returns
            // this instance while it stays registered in the manager.
            super.showNow(fragmentManager, dialogTag)
        }
    }

    /**
     * Every factory below follows one rule: RightElement.Value yields the detail variant, while
     * RightElement.Icon or a null rightElement yields the plain variant. This one serves large
     * rows whose leftElement matches none of the listed branches in createMenuLargeItemView,
     * including null.
     */
    private fun createLargeDefaultItemView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> DefaultLargeItem(context)
            is RightElement.Value -> DefaultLargeDetailItem(context)
            else -> DefaultLargeItem(context)
        }

    /**
     * Chosen for large rows with LeftElement.Value.
     */
    private fun createLargeVectorIconView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> VectorIconLargeItem(context)
            is RightElement.Value -> VectorIconLargeDetailItem(context)
            else -> VectorIconLargeItem(context)
        }

    /**
     * Chosen for large rows with LeftElement.ValueFade.
     */
    private fun createLargeFadeIconView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> FadeIconLargeItem(context)
            is RightElement.Value -> FadeIconLargeDetailItem(context)
            else -> FadeIconLargeItem(context)
        }

    /**
     * Chosen for large rows with LeftElement.Image.
     */
    private fun createLargePrimaryRightIconView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> PrimaryRightIconLargeItem(context)
            is RightElement.Value -> PrimaryRightIconLargeDetailItem(context)
            else -> PrimaryRightIconLargeItem(context)
        }

    /**
     * Chosen for large rows with LeftElement.ImageRound.
     */
    private fun createLargeDetailItemView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> DetailLargeItem(context)
            is RightElement.Value -> DetailLargeDetailItem(context)
            else -> DetailLargeItem(context)
        }

    /**
     * Chosen for large rows with LeftElement.Vector.
     */
    private fun createLargeFadeItemView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> FadeLargeItem(context)
            is RightElement.Value -> FadeLargeDetailItem(context)
            else -> FadeLargeItem(context)
        }

    /**
     * Chosen for large rows with LeftElement.VectorFade.
     */
    private fun createLargeVectorItemView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> VectorLargeItem(context)
            is RightElement.Value -> VectorLargeDetailItem(context)
            else -> VectorLargeItem(context)
        }

    /**
     * Chosen for large rows with LeftElement.VectorPrimary.
     */
    private fun createLargePrimaryItemView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> PrimaryLargeItem(context)
            is RightElement.Value -> PrimaryLargeDetailItem(context)
            else -> PrimaryLargeItem(context)
        }

    /**
     * Chosen for large rows with LeftElement.ValuePrimary.
     */
    private fun createLargeIconItemView(context: Context, item: Item.MenuLargeItem) =
        when (item.rightElement) {
            is RightElement.Icon -> IconLargeItem(context)
            is RightElement.Value -> IconLargeDetailItem(context)
            else -> IconLargeItem(context)
        }

    /**
     * The standard-row factories use the same rule as the large ones. This one is chosen for
     * LeftElement.Value and gives IconDetailDetailItem when the right side is a value.
     */
    private fun createIconDetailItemView(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> IconDetailItem(context)
            is RightElement.Value -> IconDetailDetailItem(context)
            else -> IconDetailItem(context)
        }

    /**
     * Chosen for standard rows with LeftElement.ImageRound.
     */
    private fun createIconItemViewAlt(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> IconItemAlt(context)
            is RightElement.Value -> IconItemAltDetail(context)
            else -> IconItemAlt(context)
        }

    /**
     * Chosen for standard rows with LeftElement.ValuePrimary; its value variant is DetailItem.
     */
    private fun createIconItemView(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> IconItem(context)
            is RightElement.Value -> DetailItem(context)
            else -> IconItem(context)
        }

    /**
     * Chosen for standard rows with LeftElement.Image.
     */
    private fun createPrimaryIconItemView(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> PrimaryIconItem(context)
            is RightElement.Value -> PrimaryIconDetailItem(context)
            else -> PrimaryIconItem(context)
        }

    /**
     * Chosen for standard rows with LeftElement.ValueFade.
     */
    private fun createFadeIconItemView(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> FadeIconItem(context)
            is RightElement.Value -> FadeIconDetailItem(context)
            else -> FadeIconItem(context)
        }

    /**
     * Chosen for standard rows with LeftElement.VectorFade.
     */
    private fun createVectorItemView(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> VectorIconItem(context)
            is RightElement.Value -> VectorDetailItem(context)
            else -> VectorIconItem(context)
        }

    /**
     * Chosen for standard rows with LeftElement.Vector.
     */
    private fun createPrimaryItemView(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> PrimaryItem(context)
            is RightElement.Value -> PrimaryDetailItem(context)
            else -> PrimaryItem(context)
        }

    /**
     * Chosen for standard rows with LeftElement.VectorPrimary.
     */
    private fun createFadeItemView(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> FadeItem(context)
            is RightElement.Value -> FadeDetailItem(context)
            else -> FadeItem(context)
        }

    /**
     * Fallback for a leftElement outside the listed branches, including null; gives ItemIconView
     * unless the right side is a value.
     */
    private fun createDefaultItemView(context: Context, item: Item.MenuItem) =
        when (item.rightElement) {
            is RightElement.Icon -> ItemIconView(context)
            is RightElement.Value -> DefaultDetailItem(context)
            else -> ItemIconView(context)
        }

    /**
     * Returns the same view so it can sit in the let chain. Image-style and value-style elements
     * are told apart by the ImageElement and ValueElement interfaces, not by the concrete class.
     * Nothing is set if item is null or the view lacks the matching modifier. Example:
     * LeftElement.Value("12", null) on a LeftValueModifier view sets leftValue to "12" and leaves
     * badge untouched.
     */
    private fun applyLeftElement(view: View, item: LeftElement?) = view.apply {
        when (item) {
            is LeftElement.ImageElement -> {
                (view as? LeftImageModifier)?.apply {
                    leftImage = ResourceUtils.getDrawable(context, item.iconRes)
                    // badge is assigned only when badgeRes is non-null, so a null badgeRes leaves
                    // the view's own badge value.
                    item.badgeRes?.let { res -> badge = ResourceUtils.getDrawable(view.context, res) }
                }
            }
            is LeftElement.ValueElement -> {
                (view as? LeftValueModifier)?.apply {
                    leftValue = item.value
                    item.badgeRes?.let { res -> badge = ResourceUtils.getDrawable(view.context, res) }
                }
            }
        }
    }

    /**
     * An Icon always sets a tint, using the item_right_icon_tint colour when tintColor is null. A
     * Value fills value and subValue through separate casts, so a view implementing only one of
     * those interfaces still gets that field. A null right element leaves the view unchanged.
     */
    private fun applyRightElement(view: View, item: RightElement?) = view.apply {
        when (item) {
            is RightElement.Icon -> {
                (view as? RightIconModifier)?.apply {
                    icon = ResourceUtils.getDrawable(context, item.iconRes)
                    rightIconTint = ColorStateList.valueOf(
                        item.tintColor ?: ContextCompat.getColor(view.context, R.color.item_right_icon_tint)
                    )
                }
            }
            is RightElement.Value -> {
                (view as? ValueModifier)?.apply { value = item.value }
                (view as? SubValueModifier)?.apply { subValue = item.subValue }
            }
        }
    }

    /**
     * Headlines get no click listener and do not pass through the left and right element helpers.
     */
    private fun createHeadlineView(item: Item.Headline): View = HeadlineView(requireContext()).apply {
        text = item.title
    }

    /**
     * Example: MenuItem(id, "Pay", LeftElement.Vector(r, null), RightElement.Value("5", null))
     * goes to createPrimaryItemView and yields PrimaryDetailItem. applyLeftElement then sets its
     * left image only if that class implements LeftImageModifier, and applyRightElement sets value
     * "5" only if it implements ValueModifier.
     */
    private fun createMenuItemView(item: Item.MenuItem): View {
        val context = requireContext()
        return when (item.leftElement) {
            is LeftElement.Image -> createPrimaryIconItemView(context, item)
            is LeftElement.ImageRound -> createIconItemViewAlt(context, item)
            is LeftElement.Vector -> createPrimaryItemView(context, item)
            is LeftElement.VectorPrimary -> createFadeItemView(context, item)
            is LeftElement.VectorFade -> createVectorItemView(context, item)
            is LeftElement.Value -> createIconDetailItemView(context, item)
            is LeftElement.ValuePrimary -> createIconItemView(context, item)
            is LeftElement.ValueFade -> createFadeIconItemView(context, item)
            else -> createDefaultItemView(context, item)
        }.let { menuItem ->
            applyLeftElement(menuItem, item.leftElement)
        }.let { menuItem ->
            applyRightElement(menuItem, item.rightElement)
        }.let { menuItem ->
            if (menuItem is TitleModifier) {
                // The title and its style reach only views implementing TitleModifier; for any
                // other view this code does not show item.title.
                menuItem.title = item.title
                menuItem.titleAppearance = if (item.alert) titleStyleAccent else titleStyle
            }
            // The click listener below is attached whatever the value of enable.
            menuItem.isEnabled = item.enable
            menuItem.setOnClickListener {
                // itemClick runs before dismiss is requested, and it receives the item's id
                // exactly as stored.
                listener.itemClick(item.itemId)
                dismiss()
            }
            menuItem
        }
    }

    /**
     * Same pipeline as createMenuItemView, but it uses the large factories and also applies an
     * optional contentDescription and subtitle.
     */
    private fun createMenuLargeItemView(item: Item.MenuLargeItem): View {
        val context = requireContext()
        return when (item.leftElement) {
            is LeftElement.Image -> createLargePrimaryRightIconView(context, item)
            is LeftElement.ImageRound -> createLargeDetailItemView(context, item)
            is LeftElement.Vector -> createLargeFadeItemView(context, item)
            is LeftElement.VectorPrimary -> createLargePrimaryItemView(context, item)
            is LeftElement.VectorFade -> createLargeVectorItemView(context, item)
            is LeftElement.Value -> createLargeVectorIconView(context, item)
            is LeftElement.ValuePrimary -> createLargeIconItemView(context, item)
            is LeftElement.ValueFade -> createLargeFadeIconView(context, item)
            else -> createLargeDefaultItemView(context, item)
        }.let { menuItem ->
            applyLeftElement(menuItem, item.leftElement)
        }.let { menuItem ->
            applyRightElement(menuItem, item.rightElement)
        }.let { menuItem ->
            item.contentDescription?.let {
                // Only a non-null description replaces the view's existing one.
                menuItem.contentDescription = item.contentDescription
            }
            if (menuItem is TitleModifier) {
                menuItem.title = item.title
                menuItem.titleAppearance = if (item.alert) titleStyleAccent else titleStyle
            }
            if (menuItem is SubTitleModifier) {
                // subTitle may be null and is passed to the view as is.
                menuItem.subTitle = item.subTitle
            }
            menuItem.isEnabled = item.enable
            menuItem.setOnClickListener {
                listener.itemClick(item.itemId)
                dismiss()
            }
            menuItem
        }
    }

    /**
     * Resolved from the host context or parent fragment in onAttach; only itemClick must be
     * implemented.
     */
    interface DialogListener {

        fun handleDialogClose() {}

        fun itemClick(itemId: Any)
    }

    /**
     * The concrete subclass only decides which view class a row uses. The two interfaces let
     * applyLeftElement fill all five image-style or all three value-style variants with one branch
     * each.
     */
    sealed class LeftElement : Parcelable {
        interface ImageElement {
            val iconRes: Int
            val badgeRes: Int?
        }

        interface ValueElement {
            val value: String
            val badgeRes: Int?
        }

        @Parcelize
        data class Image(@DrawableRes override val iconRes: Int, @DrawableRes override val badgeRes: Int?) : LeftElement(), ImageElement

        @Parcelize
        data class ImageRound(@DrawableRes override val iconRes: Int, @DrawableRes override val badgeRes: Int?) : LeftElement(), ImageElement

        @Parcelize
        data class Vector(@DrawableRes override val iconRes: Int, @DrawableRes override val badgeRes: Int?) : LeftElement(), ImageElement

        @Parcelize
        data class VectorPrimary(@DrawableRes override val iconRes: Int, @DrawableRes override val badgeRes: Int?) : LeftElement(), ImageElement

        @Parcelize
        data class VectorFade(@DrawableRes override val iconRes: Int, @DrawableRes override val badgeRes: Int?) : LeftElement(), ImageElement

        @Parcelize
        data class Value(override val value: String, @DrawableRes override val badgeRes: Int?) : LeftElement(), ValueElement

        @Parcelize
        data class ValuePrimary(override val value: String, @DrawableRes override val badgeRes: Int?) : LeftElement(), ValueElement

        @Parcelize
        data class ValueFade(override val value: String, @DrawableRes override val badgeRes: Int?) : LeftElement(), ValueElement
    }

    /**
     * In every factory an Icon selects the plain view variant and a Value selects the detail
     * variant.
     */
    sealed class RightElement : Parcelable {

        @Parcelize
        data class Icon(@DrawableRes val iconRes: Int, @ColorInt val tintColor: Int?) : RightElement()

        @Parcelize
        data class Value(val value: String, val subValue: String?) : RightElement()
    }

    /**
     * Each subclass is rendered by its own builder in onViewCreated.
     */
    sealed class Item : Parcelable {

        @Parcelize
        data class Headline(
            val title: String
        ) : Item()

        /**
         * enable defaults to true and alert to false; alert switches the title to the accent
         * style.
         */
        @Parcelize
        data class MenuItem(
            val itemId: Any,
            val title: String,
            val leftElement: LeftElement? = null,
            val rightElement: RightElement? = null,
            val enable: Boolean = true,
            val alert: Boolean = false
        ) : Item()

        /**
         * Unlike MenuItem, every field here must be passed; subTitle and contentDescription may be
         * null.
         */
        @Parcelize
        data class MenuLargeItem(
            val itemId: Any,
            val title: String,
            val subTitle: String?,
            val leftElement: LeftElement?,
            val rightElement: RightElement?,
            val enable: Boolean,
            val alert: Boolean,
            val contentDescription: String?
        ) : Item()
    }

    /**
     * Wraps the item list so it can travel as one parcelable argument under contentTag.
     */
    @Parcelize
    data class Content(val items: List<Item>) : Parcelable

    companion object {

        /**
         * If the manager already holds an instance under dialogTag, that instance is returned and
         * content is not applied, so its existing arguments stay. Only a newly created instance
         * gets content in its arguments.
         */
        fun getOrCreate(manager: FragmentManager, content: Content): YmBottomSheetDialog =
            manager.findFragmentByTag(dialogTag) as? YmBottomSheetDialog ?: YmBottomSheetDialog().also {
                it.arguments = bundleOf(
                    contentTag to content
                )
            }

        /**
         * Shared by show and getOrCreate, so the lookup finds the fragment that show registered.
         */
        private val dialogTag = YmBottomSheetDialog::class.java.simpleName
        /**
         * Bundle key for Content, written by getOrCreate and read in onViewCreated.
         */
        val contentTag = Content::class.java.simpleName
    }
}
