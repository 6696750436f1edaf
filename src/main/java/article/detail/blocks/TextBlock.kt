/*
 * Holds one plain-text entry of the detail screen's sealed content list.
 */
package article.detail.blocks

data class TextBlock(val text: String) : ArticleBlock()
