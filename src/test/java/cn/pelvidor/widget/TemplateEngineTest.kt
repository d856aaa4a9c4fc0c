package cn.pelvidor.widget

import android.graphics.Bitmap
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.widget.TicketType
import cn.pelvidor.widget.ticktes.BasePrintTemplateCommand
import cn.pelvidor.widget.ticktes.BasePrintTemplateCommand.PrintResult
import cn.pelvidor.widget.ticktes.PrintRowEntity
import cn.pelvidor.widget.ticktes.createMutiTextRow
import cn.pelvidor.widget.ticktes.createTextRow
import cn.pelvidor.widget.ticktes.toPrintByteVector
import com.gprinter.command.EscCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ticket rows (as stored, JSON) to ESC/POS bytes for a LAN/Bluetooth printer and to markup for a cloud printer. */
@RunWith(RobolectricTestRunner::class)
class TemplateEngineTest {
    private val engine = object : BasePrintTemplateCommand<Unit, Unit> {}
    private val rows = """[{"type":"Text","value":"小店","align":"1","fontSize":"2"},{"type":"MutiText","value":"[\"可乐\",\"6.00\"]"},
        {"type":"Separate"},{"type":"Cut"}]"""
    private fun device(type: String) = PrintDevice(connectionType = type, devicePrintWidth = 1, paperLinesNum = "3", paperCutType = "1")

    private fun ByteArray.has(vararg b: Int) = b.map { it.toByte() }.let { s -> (0..size - s.size).any { i -> s.indices.all { this[i + it] == s[it] } } }

    @Test
    fun rowsBecomeEscPosBytes() {
        val r = engine.getPrintResult(PrintRowEntity.toRowEntityList(rows).toMutableList(), device("2")) as PrintResult.ByteData
        val bytes = r.data.single()
        assertTrue(bytes.has(0x1B, 0x40, 0x1B, 0x4D, 0x00))            // initialize, font A
        assertTrue(bytes.has(0x1B, 0x61, 0x01, 0x1D, 0x21, 0x11))      // centred, double width and height
        assertTrue(bytes.has(*"小店".toByteArray(charset("GBK")).map { it.toInt() }.toIntArray()))
        assertTrue(bytes.has(0x1D, 0x21, 0x00))                        // back to small
        assertTrue(bytes.has(*"可乐".toByteArray(charset("GBK")).map { it.toInt() }.toIntArray()))
        assertTrue(bytes.has(0x1D, 0x56, 0x01, 0x01))                  // partial cut after feeding the device's lines
    }

    @Test
    fun imageIsSentAsANormalRasterImage() {
        // GS v 0 m: the mode byte is 0 (normal size), not the image height.
        val bytes = EscCommand().apply { addBitmapToPrint(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), TicketType.type_58) }.command.toByteArray()
        assertTrue(bytes.has(0x1D, 0x76, 0x30, 0x00, 24, 0, 96, 0))
    }

    @Test
    fun rowVectorPrintsTheRowsText() {
        // Rows as the ticket builders make them hold their text in value.
        val bytes = listOf(createTextRow("小店"), createMutiTextRow(listOf("可乐", "6.00"))).toPrintByteVector().toByteArray()
        assertTrue(bytes.has(*"小店\n".toByteArray().map { it.toInt() }.toIntArray()))
        assertTrue(bytes.has(*"可乐 6.00\n".toByteArray().map { it.toInt() }.toIntArray()))
    }

    @Test
    fun cloudPrinterGetsMarkup() {
        val r = engine.getPrintResult(PrintRowEntity.toRowEntityList(rows).toMutableList(), device("3")) as PrintResult.CloudContent
        assertTrue(r.content, r.content.startsWith("<row><text size='2' alignment='1' bold='0'>小店</text></row>"))
        assertTrue(r.content, r.content.contains(">可乐<") && r.content.contains(">6.00<") && r.content.contains("<separate>") && r.content.endsWith("<cut></cut></row>"))
    }

    @Test
    fun badRowsAreSkipped() {
        // A MutiText row that isn't a JSON array and an empty list give only the init bytes.
        val r = engine.getByteData(PrintRowEntity.toRowEntityList("""[{"type":"MutiText","value":"oops"}]""").toMutableList(), device("2")).single()
        assertEquals(listOf(0x1B, 0x40, 0x1B, 0x4D, 0x00).map { it.toByte() }, r.toList())
    }
}
