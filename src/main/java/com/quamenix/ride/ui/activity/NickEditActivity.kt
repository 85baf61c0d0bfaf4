/*
 * Lets the user type a nickname and returns it to the calling screen as an activity result. A
 * TextWatcher keeps the clear icon and the submit button in step with the field, and the button
 * stays dimmed and unclickable while the trimmed text is empty. Submitting puts the text under
 * "nick_name" with RESULT_OK and closes the screen.
 */
package com.quamenix.ride.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.databinding.ActivityNickEditBinding

/**
 *
 *    desc   : 昵称编辑页
 */
class NickEditActivity : BaseActivity() {
    lateinit var binding: ActivityNickEditBinding

    override fun createContentView(): ViewGroup {
        binding = ActivityNickEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.mine_nickname)

        // 创建一个TextWatcher
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming makes input of only spaces count as empty, so "  " hides the clear icon
                // and dims the button to 0.3.
                if (binding.editNick.text.toString().trim().isNotEmpty()) {
                    binding.clearIcon.visibility = View.VISIBLE
                    binding.submitButton.alpha = 1f
                    binding.submitButton.isClickable = true
                } else {
                    binding.clearIcon.visibility = View.GONE
                    binding.submitButton.alpha = 0.3f
                    binding.submitButton.isClickable = false
                }
            }
        }

        binding.editNick.addTextChangedListener(textWatcher)

        binding.clearIcon.setOnClickListener {
            binding.editNick.setText("")
        }

        binding.submitButton.setOnClickListener {
            val intent = Intent()
            // The untrimmed text is returned, so leading or trailing spaces reach the caller.
            intent.putExtra("nick_name", binding.editNick.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }

        // This must come after setOnClickListener, which makes the view clickable again. The
        // watcher fires only on edits, so this line sets the starting disabled state.
        binding.submitButton.isClickable = false
    }

    override fun initData() {}
}
