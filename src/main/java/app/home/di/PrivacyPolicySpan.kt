/*
 * A clickable text span that opens the privacy policy page in a browser by starting an ACTION_VIEW
 * intent from the fragment's activity.
 */
package app.home.di

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.belnerio.sou.features.main.home.HomeFragment

internal class PrivacyPolicySpan(private val homeFragment: HomeFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // While the fragment is not attached, activity is null and the click does nothing.
        homeFragment.activity?.let {
            val uri = Uri.parse("https://www.app-site.example/privacy_policy.html")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            it.startActivity(intent)
        }
    }
}
