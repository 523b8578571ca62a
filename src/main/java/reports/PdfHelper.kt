/*
 * Draws a one-page A4 PDF summarising a loan in right-to-left Persian text and opens saved PDFs
 * through a viewer chooser. createLoanPdf lays out a title, a run of info lines, a separator and a
 * footer. Each text block goes through drawTextBlock, which wraps the text with StaticLayout at a
 * given origin and reports the height it used. A running currentY carries each block's height down
 * the page. The finished page is written to a timestamped file, with null returned on failure;
 * openPdf then exposes a file through the same FileProvider authority that the Excel export uses.
 */
package reports

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

object PdfHelper {

    /**
     * رسم یک بلاک متن فارسی/RTL روی Canvas بر اساس خروجی StaticLayout
     */
    private fun drawTextBlock(
        canvas: Canvas,
        text: String,
        typeface: Typeface,
        textSizePx: Float,
        color: Int,
        x: Float,
        y: Float,
        maxWidth: Int,
        alignment: Layout.Alignment
    ): Float {
        // A fresh paint per call keeps each block's size and colour independent of other blocks.
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            this.textSize = textSizePx
            this.color = color
        }

        // Prefix کاراکتر RLM برای طبیعی‌تر شدن بیدی داخلی
        val rtlMark = "\u200F"
        // The leading right-to-left mark makes the first character a strong RTL one, so text that
        // starts with digits or Latin letters is still ordered as a right-to-left run.
        val finalString = rtlMark + text

        val layout = StaticLayout.Builder.obtain(
            finalString,
            0,
            finalString.length,
            paint,
            maxWidth
        )
            .setAlignment(alignment)
            .setTextDirection(TextDirectionHeuristics.RTL)
            .setIncludePad(false)
            .build()

        // translate moves the layout origin to (x, y), the top of the block rather than a
        // baseline; save/restore undoes it so later drawing uses page coordinates again.
        canvas.save()
        canvas.translate(x, y)
        layout.draw(canvas)
        canvas.restore()

        // ارتفاع استفاده‌شده برای این بلاک
        return layout.height.toFloat()
    }

    fun createLoanPdf(
        context: Context,
        loanTitle: String,
        customerName: String,
        amount: Long,
        installmentsCount: Int,
        startDateJalali: String,
        note: String?
    ): File? {
        // Created outside try so the finally block can close it on every path.
        val pdfDocument = PdfDocument()

        try {
            // A4 @ 72dpi => 595 x 842
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas

            // پس‌زمینه سفید
            canvas.drawColor(Color.WHITE)

            // createFromAsset throws if the font asset is missing; the catch below then makes the
            // method return null.
            val typeface = Typeface.createFromAsset(context.assets, "vazir.ttf")

            val margin = 48f
            // 595 - 2 * 48 = 499, the wrap width for every text block.
            val contentWidth = (595 - margin * 2).toInt()

            var currentY = 65f

            // عنوان گزارش
            drawTextBlock(
                canvas = canvas,
                text = "گزارش وام",
                typeface = typeface,
                textSizePx = 24f,
                color = Color.BLACK,
                x = margin,
                y = currentY,
                maxWidth = contentWidth,
                alignment = Layout.Alignment.ALIGN_CENTER
            )

            // The title's height is ignored; info lines start at a fixed 135, which is 70 below
            // the top of the title.
            currentY = 135f

            // متن توضیح کوتاه
            fun drawGeneralInfo(text: String, size: Float = 15f): Float {
                val blockHeight = drawTextBlock(
                    canvas = canvas,
                    text = text,
                    typeface = typeface,
                    textSizePx = size,
                    color = Color.BLACK,
                    x = margin,
                    y = currentY,
                    maxWidth = contentWidth,
                    alignment = Layout.Alignment.ALIGN_NORMAL
                )
                currentY += blockHeight + 16f
                return blockHeight
            }

            drawGeneralInfo("موضوع گزارش: $loanTitle")
            drawGeneralInfo("نام وام\u200cگیرنده: $customerName")
            drawGeneralInfo("مبلغ وام: ${AmountFormatter.formatAmount(amount)}")
            drawGeneralInfo("تعداد اقساط: ${AmountFormatter.formatNumber(installmentsCount.toString())} قسط")
            drawGeneralInfo("تاریخ شروع: $startDateJalali")

            // The note line is skipped when the note is null, empty or only whitespace, and it is
            // trimmed otherwise.
            if (!note.isNullOrBlank()) {
                drawGeneralInfo("یادداشت: ${note.trim()}")
            }

            // خط جداکننده
            val linePaint = Paint().apply {
                color = Color.LTGRAY
                strokeWidth = 1.5f
            }
            // The separator sits 8 below the position left after the last info block, which
            // already includes its 16 gap.
            val lineY = currentY + 8f
            canvas.drawLine(margin, lineY, 595 - margin, lineY, linePaint)

            // متن پایین‌ترین خط
            val footerText = "این گزارش توسط برنامه دستیار حسابداری تولید شده است."
            val footerPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                this.typeface = typeface
                this.textSize = 12f
                this.color = Color.DKGRAY
            }

            // The end index footerText.length + 1 counts the prepended mark, so the whole string
            // is laid out.
            val footerLayout = StaticLayout.Builder.obtain(
                "\u200F$footerText",
                0,
                footerText.length + 1,
                footerPaint,
                contentWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.RTL)
                .setIncludePad(false)
                .build()

            canvas.save()
            // The footer's top sits 30 below currentY, which is 22 below the separator line.
            canvas.translate(margin, currentY + 30f)
            footerLayout.draw(canvas)
            canvas.restore()

            // The page must be finished before writeTo; nothing can be drawn on it afterwards.
            pdfDocument.finishPage(page)

            // getExternalFilesDir returns null when external storage is unavailable, so the report
            // falls back to internal filesDir.
            val reportsDir = File(context.getExternalFilesDir(null) ?: context.filesDir, "reports")
            if (!reportsDir.exists()) reportsDir.mkdirs()

            // The millisecond timestamp name keeps earlier reports instead of overwriting them.
            val file = File(reportsDir, "Loan_Report_${System.currentTimeMillis()}.pdf")
            FileOutputStream(file).use { out ->
                pdfDocument.writeTo(out)
            }

            return file
        } catch (e: Exception) {
            // Any Exception yields null, so callers must handle a missing file.
            e.printStackTrace()
            return null
        } finally {
            // Runs after the return as well, releasing the document's resources in every case.
            pdfDocument.close()
        }
    }

    /**
     * باز کردن PDF با استفاده از FileProvider
     */
    fun openPdf(context: Context, file: File) {
        try {
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Assigning flags replaces any set earlier, combining the URI read grant with
                // NEW_TASK for non-Activity contexts.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(Intent.createChooser(intent, "باز کردن فایل PDF"))
        } catch (e: Exception) {
            // A missing viewer app or a file outside the provider's paths is only printed here,
            // and nothing opens.
            e.printStackTrace()
        }
    }
}
