/*
 * Builds a right-to-left XLSX report from a list of ReportRow values and hands it to the Android
 * share chooser. generateAndShareExcel first runs generateExcel on the IO dispatcher. That step
 * creates three shared cell styles, writes one header row and one row per record across five
 * columns, fixes the column widths, and saves the workbook into a cache subfolder. Control then
 * moves to the Main dispatcher, where shareFile exposes the file through FileProvider. The init
 * block runs on first access to the object, so its StAX properties are set before any workbook is
 * built.
 */
package reports

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.IndexedColors
import org.apache.poi.ss.usermodel.VerticalAlignment
import org.apache.poi.xssf.usermodel.XSSFCellStyle
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import java.io.File
import java.io.FileOutputStream

object ExcelHelper {

    /**
     * Runs once, before any method of the object, so POI reads these properties when the first
     * XSSFWorkbook is created; a failure is only logged and generation still proceeds with
     * whatever factories POI finds.
     */
    init {
        // Point POI's StAX factories at the Aalto implementations
        try {
            System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl")
            System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl")
            System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl")
        } catch (e: Throwable) {
            android.util.Log.e("EXCEL_DEBUG", "Step 0 Failed: Error setting system properties: ${e.javaClass.name}", e)
        }
    }

    /**
     * Centered, bordered style with thousands grouping, e.g. a stored value of 1234567 displays as
     * 1,234,567 while the cell keeps the plain number.
     */
    private fun createNumberStyle(workbook: XSSFWorkbook): XSSFCellStyle {
        val style = workbook.createCellStyle()
        style.alignment = HorizontalAlignment.CENTER
        style.verticalAlignment = VerticalAlignment.CENTER
        
        // Comma separated format (#,##0)
        val format = workbook.createDataFormat()
        // getFormat returns the workbook's index for this pattern, registering it if it is not yet
        // present.
        style.dataFormat = format.getFormat("#,##0")
        
        applyBorders(style)
        return style
    }

    /**
     * White bold 12pt text on dark blue; the fill colour shows only because fillPattern is set to
     * SOLID_FOREGROUND below.
     */
    private fun createHeaderStyle(workbook: XSSFWorkbook): XSSFCellStyle {
        val style = workbook.createCellStyle()
        val font = workbook.createFont()
        font.bold = true
        font.fontHeightInPoints = 12
        font.color = IndexedColors.WHITE.index
        style.setFont(font)
        style.alignment = HorizontalAlignment.CENTER
        style.verticalAlignment = VerticalAlignment.CENTER
        style.fillForegroundColor = IndexedColors.DARK_BLUE.index
        style.fillPattern = FillPatternType.SOLID_FOREGROUND
        applyBorders(style)
        return style
    }

    /**
     * wrapText lets long names or descriptions grow the row height instead of spilling past the
     * fixed 20-character column width.
     */
    private fun createWrapStyle(workbook: XSSFWorkbook): XSSFCellStyle {
        val style = workbook.createCellStyle()
        style.alignment = HorizontalAlignment.CENTER
        style.verticalAlignment = VerticalAlignment.CENTER
        style.wrapText = true
        applyBorders(style)
        return style
    }

    /**
     * Shared by all three styles so every written cell, header or data, gets the same thin grid on
     * all four sides.
     */
    private fun applyBorders(style: CellStyle) {
        style.borderTop = BorderStyle.THIN
        style.borderBottom = BorderStyle.THIN
        style.borderLeft = BorderStyle.THIN
        style.borderRight = BorderStyle.THIN
    }

    /**
     * Sharing starts only after the file is fully written; any exception from generateExcel
     * propagates, so no chooser opens. The file is returned so the caller can reuse it.
     */
    suspend fun generateAndShareExcel(context: Context, rows: List<ReportRow>): File {
        val file = generateExcel(context, rows)
        withContext(Dispatchers.Main) {
            shareFile(context, file)
        }
        return file
    }

    /**
     * Returns the saved file; any Throwable is logged and rethrown as a RuntimeException carrying
     * the original class name and message.
     */
    private suspend fun generateExcel(context: Context, rows: List<ReportRow>): File {
        return withContext(Dispatchers.IO) {
            var workbook: XSSFWorkbook? = null
            try {
                workbook = XSSFWorkbook()
                val sheet = workbook.createSheet("گزارش")
                // Mirrors the sheet so column 0 appears at the right edge, matching the
                // right-to-left headers.
                sheet.setRightToLeft(true)
                
                // Each style is created once per workbook and reused by every cell; creating one
                // per cell would add a style per cell to a workbook whose style count is limited.
                val headerStyle = createHeaderStyle(workbook)
                val wrapStyle = createWrapStyle(workbook)
                val numberStyle = createNumberStyle(workbook)
                
                // 1. Headers
                val columns = listOf("نام مشتری", "توضیحات", "مبلغ (تومان)", "وضعیت", "تاریخ")
                // Row 0 holds the headers, so data row i is written at sheet row i + 1.
                val headerRow = sheet.createRow(0)
                columns.forEachIndexed { index, title ->
                    val cell = headerRow.createCell(index)
                    cell.setCellValue(title)
                    cell.cellStyle = headerStyle
                }

                // 2. Data
                rows.forEachIndexed { rowIndex, rowData ->
                    val row = sheet.createRow(rowIndex + 1)
                    
                    // Column indexes here must stay in the same order as the headers list: 0 name,
                    // 1 description, 2 amount, 3 status, 4 date.
                    val cellName = row.createCell(0)
                    cellName.setCellValue(rowData.customerName)
                    cellName.cellStyle = wrapStyle
                    
                    val cellDesc = row.createCell(1)
                    cellDesc.setCellValue(rowData.description)
                    cellDesc.cellStyle = wrapStyle
                    
                    val cellAmount = row.createCell(2)
                    cellAmount.setCellValue(rowData.amount)
                    // Only the amount column uses numberStyle, so grouping applies to this column
                    // alone.
                    cellAmount.cellStyle = numberStyle
                    
                    val cellStatus = row.createCell(3)
                    cellStatus.setCellValue(rowData.status)
                    cellStatus.cellStyle = wrapStyle
                    
                    val cellDate = row.createCell(4)
                    cellDate.setCellValue(rowData.dateJalali)
                    cellDate.cellStyle = wrapStyle
                }

                // 3. Column widths
                for (i in 0 until columns.size) {
                    // Width is measured in 1/256 of a character, so 20 * 256 gives each of the
                    // five columns about 20 characters.
                    sheet.setColumnWidth(i, 20 * 256)
                }

                // 4. Save to File
                val reportDir = File(context.cacheDir, "excel_reports")
                // The mkdirs result is ignored; if the folder cannot be made, FileOutputStream
                // throws and the catch below reports it.
                if (!reportDir.exists()) reportDir.mkdirs()
                
                // The fixed name means each export overwrites the previous report in the cache.
                val fileName = "accounting_report.xlsx"
                val file = File(reportDir, fileName)

                // use closes the stream even when write throws.
                FileOutputStream(file).use {
                    workbook.write(it)
                    it.flush()
                }
                // As the last expression of try, this becomes the value returned by withContext.
                file
            } catch (e: Throwable) {
                android.util.Log.e("EXCEL_DEBUG", "FATAL IN EXCEL GENERATION: Class=${e.javaClass.name}, Message=${e.message}", e)
                // Wraps Errors as well as Exceptions; a null message becomes "Internal Error".
                throw RuntimeException("${e.javaClass.simpleName}: ${e.message ?: "Internal Error"}", e)
            } finally {
                try {
                    // Closing in finally releases the workbook on success and on failure; close
                    // errors are only logged, so they never replace the result or the original
                    // exception.
                    workbook?.close()
                } catch (e: Throwable) {
                    android.util.Log.e("EXCEL_DEBUG", "Error closing workbook", e)
                }
            }
        }
    }

    fun shareFile(context: Context, file: File) {
        // The authority must match a FileProvider declared as packageName plus ".fileprovider",
        // and the file must lie under a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Grants the chosen app temporary read access to the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "اشتراک\u200cگذاری اکسل").apply {
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
