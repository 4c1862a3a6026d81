// Replacement for dtcommon's Utils (the library is not served here): the feedback e-mail.
package com.dotools.dtcommon.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object Utils {

    /**
     * Opens a mail app on a new message to address with the given subject.
     */
    fun sendEmail(context: Context, address: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未找到邮件应用", Toast.LENGTH_SHORT).show()
        }
    }
}
