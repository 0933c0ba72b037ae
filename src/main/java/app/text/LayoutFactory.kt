/*
 * Wraps an AppCompatDelegate as a LayoutInflater.Factory2 so that each view it creates has its
 * text and hint passed through StringDecryptor.decrypt. Both onCreateView overloads get a view
 * from the delegate and then hand it to fixTextEncoding. That method rewrites non-blank values and
 * turns a literal backslash-n into a newline and a backslash-quote into an apostrophe.
 */
package app.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate

class LayoutFactory(val delegate: AppCompatDelegate) : LayoutInflater.Factory2 {

    companion object {
        /**
         * Only TextView and its subclasses are changed, and blank values are kept as they are.
         * Calling toString drops any spans, and decrypt returns plain strings unchanged.
         */
        fun fixTextEncoding(view: View) {
            if (view is TextView) {
                view.text?.let { current ->
                    view.text = current.toString()
                        .let { text ->
                            if (text.isBlank()) text
                            else StringDecryptor.decrypt(text)
                                .replace("\\n", "\n")
                                .replace("\\'", "'")
                        }
                }
                view.hint?.let { current ->
                    view.hint = current.toString()
                        .let { text ->
                            if (text.isBlank()) text
                            else StringDecryptor.decrypt(text)
                                .replace("\\n", "\n")
                                .replace("\\'", "'")
                        }
                }
            }
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The three-argument form has no parent, so the delegate itself must be a Factory2.
        // Otherwise null lets the inflater create the view by its own means.
        return if (delegate is LayoutInflater.Factory2) {
            val view = delegate.onCreateView(name, context, attrs)
            if (view != null) {
                fixTextEncoding(view)
            }
            view
        } else {
            null
        }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // The Material button and AppCompat text view names are swapped for Button and TextView
        // and run through this method again, which then reaches createView with the short name.
        val view = if (name == "com.google.android.material.button.MaterialButton") {
            onCreateView(parent, "Button", context, attrs)
        } else if (name == "androidx.appcompat.widget.AppCompatTextView") {
            onCreateView(parent, "TextView", context, attrs)
        } else {
            delegate.createView(parent, name, context, attrs)
        }
        if (view != null) fixTextEncoding(view)
        return view
    }
}
