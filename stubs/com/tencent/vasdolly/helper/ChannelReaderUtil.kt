// Stand-in for VasDolly's channel reader: reads the APK's ZIP comment.
package com.tencent.vasdolly.helper

import android.content.Context
import java.util.zip.ZipFile

object ChannelReaderUtil {
    fun getChannel(context: Context): String? =
        runCatching { ZipFile(context.applicationInfo.sourceDir).use { it.comment } }.getOrNull()
}
