// R8 names of androidx.compose.material.icons.filled, as the compiled-form files call them.
// R8 named the package's classes in alphabetical order, so each name also says where its icon sorts.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** EditKt: the leading icon of the "edit and round the installment amounts" menu item. */
object e_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.Edit
}

/** InfoKt: an info chip icon of the loan header card (after Edit and Email, as g follows e). */
object g_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.Info
}

/** LockKt: the lock screen's retry button (n sorts between Info and Menu, where Fingerprint cannot). */
object n_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.Lock
}

/** MenuKt. */
object t_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.Menu
}

/** MoreVertKt. */
object v_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.MoreVert
}

/** PaymentKt: the payment chip icon of the loan header card (between MoreVert and Search). */
object y_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.Payment
}

/** SearchKt. */
object c0_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.Search
}
