package translation

/**
 * Class containing a list of translators.
 */
class TranslatorList {
    val translators: List<Translator>

    /**
     * Stores the given list reference as is; the class makes no copy of it.
     */
    constructor(translators: List<Translator>) {
        this.translators = translators
    }
}
