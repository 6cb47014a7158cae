// Stand-in for the Adyen checkout UI's ClipboardUtils (not served by a registry): puts a text on the
// device clipboard under a label and, when a message is given, shows it as a short toast.
package support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

object ClipboardUtils {
    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String, successMessage: String?): Boolean {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        if (successMessage != null) {
            Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
        }
        return true
    }
}
