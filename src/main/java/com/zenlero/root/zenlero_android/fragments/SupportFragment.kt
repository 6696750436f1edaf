/*
 * Shows two buttons: one opens a chooser to write a support email, the other opens this app's
 * store page through a market URI.
 */
package com.zenlero.root.zenlero_android.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlero.root.zenlero_android.databinding.FrSupportBinding

class SupportFragment : AbstractFragment() {

    private lateinit var binding: FrSupportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FrSupportBinding.inflate(inflater, container, false)
        binding.frSupportSendBtn.setOnClickListener {
            sendSupportEmail()
        }
        binding.frSupportGooglePlayBtn.setOnClickListener {
            openGooglePlay()
        }
        return binding.root
    }

    private fun sendSupportEmail() {
        // Uri.encode percent-encodes the non-ASCII subject so it survives inside the mailto query.
        val uri = Uri.parse("mailto:support@mail.example?subject=" + Uri.encode("[Андроид]"))
        // ACTION_SENDTO with a mailto URI narrows the matching apps to email clients.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = uri
        // The chooser shows an app picker each time, titled by the given string.
        startActivity(Intent.createChooser(intent, "Написать письмо в поддержку"))
    }

    private fun openGooglePlay() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenlero.root.zenlero_android"))
        activity.startActivity(intent)
    }

    companion object {
        val TAG = "#MY " + SupportFragment::class.java.simpleName
    }
}
