/*
 * Models each layout component as an immutable data class that carries an id, a type string and an
 * options object typed for that component. Every constructor parameter has a default, so each
 * class can be built with no arguments, and any value not supplied falls back to null, false, an
 * empty map or a fixed string. The Button subclasses narrow options to ButtonOptions, so code
 * holding any Button can read the shared button fields without a cast. PrivacyManagementLabel and
 * Default compute their options in the body instead of taking them in the constructor. Because the
 * hierarchy is sealed, a when over LayoutComponent without an else branch fails to compile once a
 * new subclass is added.
 */
package io.didomi.sdk.config.ui

import io.didomi.sdk.StyleValue
import unnamed.JsonKey
import unnamed.MacroValue
import unnamed.RawOptions

/**
 * Sealed class hierarchy for the layout components of UI Layout V2.
 *
 * Action buttons are grouped under [Button]; [Default] holds components whose options are kept raw.
 */
sealed class LayoutComponent {
    /**
     * Defaults to an empty string in every subclass, so nothing here ensures that ids are present
     * or unique.
     */
    abstract val id: String
    /**
     * Each subclass defaults this to its own key, such as "text" for Text, but it is still an
     * ordinary constructor value. Text(type = "row") is still a Text, so a when over the class and
     * a when over this string can disagree.
     */
    abstract val type: String
    /**
     * Subclasses override this with their own Options type, which adds fields beside style. A
     * caller holding only a LayoutComponent must match on or cast to the subclass to reach those
     * fields.
     */
    abstract val options: ComponentOptions

    /** Options of a component; every kind carries a raw [style] map. */
    interface ComponentOptions {
        /**
         * Never null, and every implementation here defaults it to an empty map, so callers can
         * iterate it without a null check.
         */
        val style: Map<String, StyleValue>
    }

    // --- Core Components ---

    data class Text(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "text",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        /**
         * Empty companion. Kotlin allows extension functions on a companion only when the
         * companion is declared, so this gives such functions something to attach to.
         */
        companion object

        /**
         * content is nullable, so null (not given) stays distinct from an empty map. Its values
         * are MacroValue, unlike Heading, whose content holds plain strings.
         */
        data class Options(
            @field:JsonKey("content") val content: Map<String, MacroValue>? = null,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    /**
     * Same id, type and options shape as Text, with Options adding a numeric level.
     */
    data class Heading(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "heading",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * level defaults to 1 and is not range-checked here, so 0, negative or very large values
         * pass through unchanged.
         */
        data class Options(
            @field:JsonKey("level") val level: Int = 1,
            @field:JsonKey("content") val content: Map<String, String>? = null,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class Logo(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "logo",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * width and height are nullable Doubles: null means not given, and 0.0 is a distinct
         * value.
         */
        data class Options(
            @field:JsonKey("width") val width: Double? = null,
            @field:JsonKey("height") val height: Double? = null,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class ImageContainer(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "image-container",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * Every image field is optional, and nothing here requires src when fallbackSrc is set, or
         * either of them at all. An Options() with no arguments is therefore valid and carries no
         * image source.
         */
        data class Options(
            @field:JsonKey("src") val src: String? = null,
            @field:JsonKey("alt") val alt: String? = null,
            @field:JsonKey("width") val width: Double? = null,
            @field:JsonKey("height") val height: Double? = null,
            @field:JsonKey("fallbackSrc") val fallbackSrc: String? = null,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class PurposeList(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "purpose-list",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * vendorsVariant and expandableVariant are free strings defaulting to null, and no set of
         * allowed values is enforced here.
         */
        data class Options(
            @field:JsonKey("vendorsVariant") val vendorsVariant: String? = null,
            @field:JsonKey("expandableVariant") val expandableVariant: String? = null,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class VendorList(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "vendor-list",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * showSearchBar and showConsentToggle default to false, so a VendorList built without them
         * has both flags off. header stays null when not given.
         */
        data class Options(
            @field:JsonKey("header") val header: Map<String, String>? = null,
            @field:JsonKey("showSearchBar") val showSearchBar: Boolean = false,
            @field:JsonKey("showConsentToggle") val showConsentToggle: Boolean = false,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    // --- Layout Containers ---

    data class Container(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "container",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * Container, Row and Column each have Options holding only style, so the three differ
         * solely by class and by their type string.
         */
        data class Options(
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class Row(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "row",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        data class Options(
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class Column(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "column",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        data class Options(
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    // --- User / QR Code / Tab Components ---

    data class UserInfo(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "user-info",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * Style-only, like the container Options.
         */
        data class Options(
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class QrCode(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "qr-code",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * blankUnmatched is Boolean? rather than Boolean, so it has three states: null (not
         * given), true and false, and whatever reads it must decide what null means. url, size,
         * alt and macros are each nullable on their own.
         */
        data class Options(
            @field:JsonKey("url") val url: String? = null,
            @field:JsonKey("size") val size: Double? = null,
            @field:JsonKey("alt") val alt: String? = null,
            @field:JsonKey("macros") val macros: Map<String, MacroValue>? = null,
            @field:JsonKey("blankUnmatched") val blankUnmatched: Boolean? = null,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class TabPanel(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "tab-panel",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * label is a nullable string map that stays null when not given, with style beside it as
         * usual.
         */
        data class Options(
            @field:JsonKey("label") val label: Map<String, String>? = null,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    data class Tabs(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "tabs",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * orientation defaults to "horizontal" and is a free string, so any other spelling is kept
         * as-is rather than rejected.
         */
        data class Options(
            @field:JsonKey("orientation") val orientation: String = "horizontal",
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    // --- Buttons ---

    /** Action buttons; their options share [ButtonOptions]. */
    sealed class Button : LayoutComponent() {
        /**
         * Narrows the inherited type: Kotlin lets an overriding val return a subtype, so any
         * Button's options is a ButtonOptions without a cast. Reading it through
         * LayoutComponent.options yields the same object.
         */
        abstract override val options: ButtonOptions

        /** Options shared by all action buttons (accept-all, reject-all, save, etc.). */
        interface ButtonOptions : ComponentOptions {
            /**
             * content, description, iconSrc and iconPosition are nullable. Every implementation
             * here defaults state to false and styleSelected to an empty map.
             */
            val content: Map<String, String>?
            val state: Boolean
            /**
             * variant, targetLayer and targetUrl are not part of this interface. They exist only
             * on some concrete Options, so reading them requires the concrete button type.
             */
            val description: String?
            val iconSrc: String?
            val iconPosition: String?
            val styleSelected: Map<String, StyleValue>
        }

        data class AcceptAll(
            @field:JsonKey("id") override val id: String = "",
            @field:JsonKey("type") override val type: String = "accept-all-button",
            @field:JsonKey("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * Unlike RejectAll, Save, CustomAction, SwitchLayer and Redirect, this Options has no
             * variant field.
             */
            data class Options(
                @field:JsonKey("content") override val content: Map<String, String>? = null,
                @field:JsonKey("state") override val state: Boolean = false,
                @field:JsonKey("description") override val description: String? = null,
                @field:JsonKey("iconSrc") override val iconSrc: String? = null,
                @field:JsonKey("iconPosition") override val iconPosition: String? = null,
                @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
                @field:JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
            ) : ButtonOptions
        }

        data class RejectAll(
            @field:JsonKey("id") override val id: String = "",
            @field:JsonKey("type") override val type: String = "reject-all-button",
            @field:JsonKey("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * Holds AcceptAll's fields plus variant, a nullable free string. Save and CustomAction
             * repeat exactly this shape.
             */
            data class Options(
                @field:JsonKey("content") override val content: Map<String, String>? = null,
                @field:JsonKey("variant") val variant: String? = null,
                @field:JsonKey("state") override val state: Boolean = false,
                @field:JsonKey("description") override val description: String? = null,
                @field:JsonKey("iconSrc") override val iconSrc: String? = null,
                @field:JsonKey("iconPosition") override val iconPosition: String? = null,
                @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
                @field:JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
            ) : ButtonOptions
        }

        /**
         * Generated data-class equals also checks the class, so a Save and a RejectAll built with
         * identical arguments are never equal.
         */
        data class Save(
            @field:JsonKey("id") override val id: String = "",
            @field:JsonKey("type") override val type: String = "save-button",
            @field:JsonKey("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            data class Options(
                @field:JsonKey("content") override val content: Map<String, String>? = null,
                @field:JsonKey("variant") val variant: String? = null,
                @field:JsonKey("state") override val state: Boolean = false,
                @field:JsonKey("description") override val description: String? = null,
                @field:JsonKey("iconSrc") override val iconSrc: String? = null,
                @field:JsonKey("iconPosition") override val iconPosition: String? = null,
                @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
                @field:JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
            ) : ButtonOptions
        }

        data class CustomAction(
            @field:JsonKey("id") override val id: String = "",
            @field:JsonKey("type") override val type: String = "custom-action-button",
            @field:JsonKey("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            data class Options(
                @field:JsonKey("content") override val content: Map<String, String>? = null,
                @field:JsonKey("variant") val variant: String? = null,
                @field:JsonKey("state") override val state: Boolean = false,
                @field:JsonKey("description") override val description: String? = null,
                @field:JsonKey("iconSrc") override val iconSrc: String? = null,
                @field:JsonKey("iconPosition") override val iconPosition: String? = null,
                @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
                @field:JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
            ) : ButtonOptions
        }

        data class SwitchLayer(
            @field:JsonKey("id") override val id: String = "",
            @field:JsonKey("type") override val type: String = "switch-layer-button",
            @field:JsonKey("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * targetLayer names a layer by string, and nothing here checks it against any
             * layerName on FullscreenLayer or PopinLayer. The parameter order differs from the
             * other buttons, which matters for positional construction and for componentN
             * destructuring.
             */
            data class Options(
                @field:JsonKey("content") override val content: Map<String, String>? = null,
                @field:JsonKey("iconPosition") override val iconPosition: String? = null,
                @field:JsonKey("iconSrc") override val iconSrc: String? = null,
                @field:JsonKey("state") override val state: Boolean = false,
                @field:JsonKey("description") override val description: String? = null,
                @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
                @field:JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
                @field:JsonKey("targetLayer") val targetLayer: String? = null,
                @field:JsonKey("variant") val variant: String? = null,
            ) : ButtonOptions
        }

        /**
         * This is Button.Default, not the outer LayoutComponent.Default: inside Button the short
         * name resolves here, so code outside must qualify it. Unlike the outer fallback, it
         * parses its options into ButtonOptions. Its type defaults to an empty string rather than
         * a button key, and it has no companion object.
         */
        data class Default(
            @field:JsonKey("id") override val id: String = "",
            @field:JsonKey("type") override val type: String = "",
            @field:JsonKey("options") override val options: Options = Options(),
        ) : Button() {
            /**
             * Has no variant, so it holds only the fields common to all buttons.
             */
            data class Options(
                @field:JsonKey("content") override val content: Map<String, String>? = null,
                @field:JsonKey("state") override val state: Boolean = false,
                @field:JsonKey("description") override val description: String? = null,
                @field:JsonKey("iconSrc") override val iconSrc: String? = null,
                @field:JsonKey("iconPosition") override val iconPosition: String? = null,
                @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
                @field:JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
            ) : ButtonOptions
        }

        data class Redirect(
            @field:JsonKey("id") override val id: String = "",
            @field:JsonKey("type") override val type: String = "redirect-button",
            @field:JsonKey("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * targetUrl is nullable and unchecked here, so a Redirect built with no arguments has
             * no destination.
             */
            data class Options(
                @field:JsonKey("content") override val content: Map<String, String>? = null,
                @field:JsonKey("targetUrl") val targetUrl: String? = null,
                @field:JsonKey("variant") val variant: String? = null,
                @field:JsonKey("state") override val state: Boolean = false,
                @field:JsonKey("description") override val description: String? = null,
                @field:JsonKey("iconSrc") override val iconSrc: String? = null,
                @field:JsonKey("iconPosition") override val iconPosition: String? = null,
                @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
                @field:JsonKey("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
            ) : ButtonOptions
        }
    }

    /**
     * The constructor takes only id and type and has no options parameter.
     */
    data class PrivacyManagementLabel(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "privacy-management-label",
    ) : LayoutComponent() {
        /**
         * Because this is declared in the body rather than the constructor, the generated equals,
         * hashCode, toString, copy and componentN ignore it. Two labels with the same id and type
         * are equal, even though each instance builds its own options object.
         */
        @Transient
        override val options: ComponentOptions = object : ComponentOptions {
            // Always empty, so no style can reach this component through its options.
            override val style: Map<String, StyleValue> = emptyMap()
        }

        companion object
    }

    // --- Layers ---

    data class FullscreenLayer(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "fullscreen-layer",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * With no arguments, a layer has dismissOnBack true but showClose false. closeIconSrc
         * stays null unless given.
         */
        data class Options(
            @field:JsonKey("layerName") val layerName: String? = null,
            @field:JsonKey("layerRole") val layerRole: String? = null,
            @field:JsonKey("showClose") val showClose: Boolean = false,
            @field:JsonKey("dismissOnBack") val dismissOnBack: Boolean = true,
            @field:JsonKey("closeIconSrc") val closeIconSrc: String? = null,
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    /**
     * Shares layerName, layerRole, showClose, dismissOnBack and closeIconSrc with FullscreenLayer,
     * but the two Options types are unrelated. Code handling both layers must read each one
     * separately.
     */
    data class PopinLayer(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "popin-layer",
        @field:JsonKey("options") override val options: Options = Options(),
    ) : LayoutComponent() {
        companion object

        /**
         * overlayWidth and overlayHeight are Int?, while other sizes in this hierarchy are
         * Double?, so they cannot hold fractional values. styleBackdrop is a second style map
         * beside style, and like it defaults to empty. showBackdrop defaults to false.
         */
        data class Options(
            @field:JsonKey("layerName") val layerName: String? = null,
            @field:JsonKey("layerRole") val layerRole: String? = null,
            @field:JsonKey("showClose") val showClose: Boolean = false,
            @field:JsonKey("dismissOnBack") val dismissOnBack: Boolean = true,
            @field:JsonKey("showBackdrop") val showBackdrop: Boolean = false,
            @field:JsonKey("overlayWidth") val overlayWidth: Int? = null,
            @field:JsonKey("overlayHeight") val overlayHeight: Int? = null,
            @field:JsonKey("closeIconSrc") val closeIconSrc: String? = null,
            @field:JsonKey("styleBackdrop") val styleBackdrop: Map<String, StyleValue> = emptyMap(),
            @field:JsonKey("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : ComponentOptions
    }

    // --- Generic fallback ---

    /**
     * Component whose options are kept unparsed in [rawOptions]; its [options] carry an empty style.
     */
    data class Default(
        @field:JsonKey("id") override val id: String = "",
        @field:JsonKey("type") override val type: String = "",
        @field:JsonKey("options") val rawOptions: RawOptions? = null,
    ) : LayoutComponent() {
        /**
         * As with PrivacyManagementLabel, this body property is left out of the data-class
         * members, so equality and copy look only at id, type and rawOptions. For example,
         * Default(type = "x", rawOptions = r).options.style is empty whatever r holds.
         */
        @Transient
        override val options: ComponentOptions = object : ComponentOptions {
            // Empty on every instance, so any styling for this component can be read only from
            // rawOptions.
            override val style: Map<String, StyleValue> = emptyMap()
        }
    }
}
