/*
 * Turns JSON objects into the matching LayoutComponent subclass, and writes components back out,
 * for Gson. On read, the whole object is buffered as a tree and its "type" string picks the
 * concrete class. Gson's ordinary adapter for that class, found while skipping this factory, then
 * converts the tree. On write, the value's runtime class picks the adapter in the same way.
 * Unknown or missing types fall back to GenericComponent.
 */
package io.didomi.sdk.config.ui

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import unnamed.GsonAdapterFactory
import unnamed.JsonObjectNode

internal class LayoutComponentTypeAdapterFactory : GsonAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try other factories for unrelated types; concrete subclasses
        // such as Container also pass this check, so they are routed through here too.
        if (!LayoutComponent::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        return object : TypeAdapter<LayoutComponent>() {

            override fun read(reader: JsonReader): LayoutComponent {
                // Buffering the object lets "type" be inspected before choosing an adapter; the
                // same tree is then converted, so the stream is consumed only once.
                val jsonObject = gson.getAdapter(JsonObjectNode::class.java).read(reader)
                // The "type" field selects the concrete component class
                val className = when (jsonObject.get("type")?.asString) {
                    "container" -> LayoutComponent.Container::class.java
                    "text" -> LayoutComponent.Text::class.java
                    "logo" -> LayoutComponent.Logo::class.java
                    "popin-layer" -> LayoutComponent.PopinLayer::class.java
                    "fullscreen-layer" -> LayoutComponent.FullscreenLayer::class.java
                    "accept-all-button" -> LayoutComponent.ButtonComponent.AcceptAllButton::class.java
                    "save-button" -> LayoutComponent.ButtonComponent.SaveButton::class.java
                    "switch-layer-button" -> LayoutComponent.ButtonComponent.SwitchLayerButton::class.java
                    "custom-action-button" -> LayoutComponent.ButtonComponent.CustomActionButton::class.java
                    "reject-all-button" -> LayoutComponent.ButtonComponent.RejectAllButton::class.java
                    "redirect-button" -> LayoutComponent.ButtonComponent.RedirectButton::class.java
                    "tabs" -> LayoutComponent.Tabs::class.java
                    "tab-panel" -> LayoutComponent.TabPanel::class.java
                    "purpose-list" -> LayoutComponent.PurposeList::class.java
                    "vendor-list" -> LayoutComponent.VendorList::class.java
                    "qr-code" -> LayoutComponent.QrCode::class.java
                    "heading" -> LayoutComponent.Heading::class.java
                    "image-container" -> LayoutComponent.ImageContainer::class.java
                    "privacy-management-label" -> LayoutComponent.PrivacyManagementLabel::class.java
                    "user-info" -> LayoutComponent.UserInfo::class.java
                    "row" -> LayoutComponent.Row::class.java
                    "column" -> LayoutComponent.Column::class.java
                    else -> LayoutComponent.GenericComponent::class.java
                }.let {
                    // getDelegateAdapter skips this factory; getAdapter would hand back this
                    // adapter again and recurse forever. For example, "text" yields Text's
                    // delegate, while "banner" or an absent type yields GenericComponent's.
                    gson.getDelegateAdapter(this@LayoutComponentTypeAdapterFactory, TypeToken.get(it))
                }
                // The delegate is typed to the chosen subclass, so the result is cast back to the
                // base type.
                return className.fromJsonTree(jsonObject) as LayoutComponent
            }

            override fun write(out: JsonWriter, value: LayoutComponent?) {
                // The runtime class is used so subclass fields are written; a null value falls
                // back to GenericComponent's delegate.
                val className = value?.javaClass ?: LayoutComponent.GenericComponent::class.java
                (gson.getDelegateAdapter(this@LayoutComponentTypeAdapterFactory, TypeToken.get(className)) as TypeAdapter<LayoutComponent>)
                    .write(out, value)
            }
        } as TypeAdapter<T>
    }
}
