/*
 * Copies an existing Resources' assets, metrics and configuration so that its text lookups return
 * decrypted strings. Each override calls the superclass and converts the result to String, leaving
 * blank values as they are. It then decrypts the rest and unescapes a literal backslash-n and
 * backslash-quote. Null results become empty strings, and styling spans are lost through the
 * String conversion.
 */
package app.text

import android.content.res.Resources

internal class TextResources(resources: Resources) :
    Resources(resources.assets, resources.displayMetrics, resources.configuration) {

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        // The superclass picks the plural form, and only that chosen string is decrypted.
        return super.getQuantityText(id, quantity)?.toString()
            ?.let { text ->
                if (text.isBlank()) text
                else StringDecryptor.decrypt(text)
                    .replace("\\n", "\n")
                    .replace("\\'", "'")
            }
            ?: ""
    }

    override fun getStringArray(id: Int): Array<String> {
        val rawArray = super.getStringArray(id)
        // Each element is decrypted on its own, so an array can mix encrypted and plain entries.
        // Null elements become empty strings.
        return rawArray.map { item ->
            item?.let { text ->
                if (text.isBlank()) text
                else StringDecryptor.decrypt(text)
                    .replace("\\n", "\n")
                    .replace("\\'", "'")
            }
                ?: ""
        }.toTypedArray()
    }

    override fun getText(id: Int): CharSequence {
        return super.getText(id)?.toString()
            ?.let { text ->
                if (text.isBlank()) text
                else StringDecryptor.decrypt(text)
                    .replace("\\n", "\n")
                    .replace("\\'", "'")
            }
            ?: ""
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        val rawArray = super.getTextArray(id)
        return rawArray.map { item ->
            item?.toString()
                ?.let { text ->
                    if (text.isBlank()) text
                    else StringDecryptor.decrypt(text)
                        .replace("\\n", "\n")
                        .replace("\\'", "'")
                }
                ?: ""
        }.toTypedArray()
    }

    /**
     * When the superclass returns defaultValue, it is decrypted as well, so an encrypted default
     * is also decoded.
     */
    override fun getText(id: Int, defaultValue: CharSequence?): CharSequence {
        return super.getText(id, defaultValue)?.toString()
            ?.let { text ->
                if (text.isBlank()) text
                else StringDecryptor.decrypt(text)
                    .replace("\\n", "\n")
                    .replace("\\'", "'")
            }
            ?: ""
    }
}
