/*
 * Writes an empty ZIP whose comment is S7 and points the application's sourceDir at it. It then
 * starts each launcher activity through call and requires every one to answer getAppBuildInfo with
 * the same map. The target folder must already exist, or FileOutputStream throws.
 */
package com.tallebex.zayhempj

import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppBuildInfoTest {
    @Test
    fun eachLauncherEntryAnswersTheBuildInfo() {
        val apk = "target/app.apk"
        // The expected channel S7 equals this ZIP comment, which the channel reader stub returns
        // from sourceDir.
        ZipOutputStream(java.io.FileOutputStream(apk)).use { it.setComment("S7") }
        RuntimeEnvironment.getApplication().applicationInfo.sourceDir = apk
        val expected = mapOf("appCode" to "A1", "appNickname" to "Zay", "channel" to "S7", "inviteCode" to "I9")
        listOf(MainActivity::class.java, IconOne::class.java, IconTwo::class.java, IconThree::class.java,
                IconFour::class.java, IconFive::class.java, IconSix::class.java, IconSeven::class.java, IconEmpty::class.java)
            .forEach { assertEquals(it.simpleName, expected, call(it)) }
    }
}
