/*
 * Shows a field's digits as an amount with comma-grouped thousands and two decimal places, while
 * the stored text stays unchanged. Cursor offsets are converted between the two forms by scaling
 * them by the ratio of the two lengths.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CurrencyVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        // Blank or whitespace-only input shows as empty rather than 0.00.
        if (raw.isBlank()) return TransformedText(AnnotatedString(""), OffsetMapping.Identity)

        val digits = raw.replace(Regex("\\D"), "") // keep digits only
        // Format integer part with commas, and fraction part with 2 decimals
        val numberPart = digits.dropLast(2).reversed().chunked(3).joinToString(",").reversed().ifBlank { "0" }
        val fraction = digits.takeLast(2).padStart(2, '0')
        val formatted = "$numberPart.$fraction"

        val transformed = AnnotatedString(formatted, spanStyles = text.spanStyles, paragraphStyles = text.paragraphStyles)

        // Proportional mapping between original and transformed lengths
        val offsetMapping = CurrencyOffsetMapping(originalLength = raw.length, formattedLength = formatted.length)
        return TransformedText(transformed, offsetMapping)
    }

    /**
     * Integer division rounds down: with a raw length of 6 and a formatted length of 8, original
     * offset 3 maps to 24/6 = 4; offsets at or beyond the ends are pinned to 0 and the full
     * lengths.
     */
    private class CurrencyOffsetMapping(
        private val originalLength: Int,
        private val formattedLength: Int
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 0) return 0
            if (offset >= originalLength) return formattedLength
            return (offset * formattedLength) / originalLength
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 0) return 0
            if (offset >= formattedLength) return originalLength
            return (offset * originalLength) / formattedLength
        }
    }
}
