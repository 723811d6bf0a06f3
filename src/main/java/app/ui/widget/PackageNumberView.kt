/*
 * Hosts the item_package_number layout inside a LinearLayout. Each constructor inflates it through
 * data binding, two setters fill the number and extra text views, and getAppGiftCopy hands the
 * count view to callers.
 */
package app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding.ItemPackageNumberBinding
import com.torvenix.pellanix.appcenter.R

class PackageNumberView : LinearLayout {

    var binding: ItemPackageNumberBinding? = null
    
    constructor(context: Context?) : super(context) {
        
        // 加载布局
        inflate()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate()
    }

    private fun inflate() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.item_package_number, this, true)

        // Applies any pending binding expressions now rather than on the next frame, so the views
        // are complete before the constructor returns.
        binding?.executePendingBindings()
    }

    
    fun getAppGiftCopy(): TextView? {
        return binding?.countView
    }
    
    fun setAppGiftCode(appGiftCode: String?) {
        // A null or empty code is skipped, leaving whatever text the number view already shows;
        // the name setter below behaves the same way.
        if (!TextUtils.isEmpty(appGiftCode)) {
            binding?.numberView?.text = appGiftCode
        }
    }
    
    fun setAppGiftName(appGiftName: String?) {
        if (!TextUtils.isEmpty(appGiftName)) {
            binding?.extraView?.text = appGiftName
        }
    }
    
}
