/*
 * Shortens long text for display only: values over 15 characters are shown as their first 10
 * characters plus three dots, shorter values pass through unchanged, and blank values show
 * nothing. The private offset mapping keeps cursor and selection positions usable by scaling them
 * between the original and displayed lengths.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class EllipsisVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        // Blank input, including spaces only, renders as empty text. The mapping gets
        // formattedLength 0, so every original offset collapses to 0.
        if (originalText.isBlank()) {
            return TransformedText(
                AnnotatedString(""),
                EllipsisOffsetMapping(originalLength = originalText.length, formattedLength = 0)
            )
        }

        // Lengths 11 to 15 are not cut and never gain an ellipsis. A 20-character value becomes 13
        // characters: 10 kept plus the three dots.
        if (originalText.length > 15) {
            val formattedText = "${originalText.substring(0, 10)}..."
            return TransformedText(
                text = AnnotatedString(
                    text = formattedText,
                    spanStyles = text.spanStyles,
                    paragraphStyles = text.paragraphStyles
                ),
                offsetMapping = EllipsisOffsetMapping(
                    originalLength = originalText.length,
                    formattedLength = formattedText.length
                )
            )
        }
        return TransformedText(text, OffsetMapping.Identity)
    }

    // Scales offsets proportionally between the original and the shortened text.
    private class EllipsisOffsetMapping(
        private val originalLength: Int,
        private val formattedLength: Int
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 0) return 0
            if (offset >= originalLength) return formattedLength

            // Integer division rounds down. With originalLength 20 and formattedLength 13, offset
            // 10 maps to 130 / 20 = 6.
            return (offset * formattedLength) / originalLength
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 0) return 0
            if (offset >= formattedLength) return originalLength

            return (offset * originalLength) / formattedLength
        }
    }
}
