/*
 * Shows the PDF screen in a ComposeView and passes system download completions on to the view
 * model. The view model is injected with the navigation arguments, and its init block starts a
 * download if the file is not already present. While the view exists, a receiver listens for
 * DownloadManager completion broadcasts and checks that the finished download succeeded and
 * carries the expected file name. It then asks the view model to publish the file.
 */
package com.pelvevan.app.screens.pdf

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.PdfViewFragmentArgs
import unnamed.PdfViewScreen

class PdfViewFragment : Fragment() {

    val args: PdfViewFragmentArgs by navArgs()

    val viewModel: PdfDownloadViewModel by inject {
        // The arguments are passed in the view model constructor's order: pdfType, fileName,
        // appendExtension.
        parametersOf(args.pdfType, args.name, args.appendExtension)
    }

    val downloadReceiver = DownloadCompleteReceiver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PdfViewScreen(this@PdfViewFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated, so each view registers the receiver
        // once and removes it when the view is destroyed.
        requireActivity().unregisterReceiver(downloadReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED,
        )
    }

    inner class DownloadCompleteReceiver() : BroadcastReceiver() {

        lateinit var downloadManager: DownloadManager

        override fun onReceive(context: Context?, intent: Intent?) {
            // The manager is assigned here, before isExpectedDownload reads the lateinit field.
            downloadManager = requireActivity()
                .getSystemService(DownloadManager::class.java)
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (downloadId == -1L) {
                    return
                }
                // A null uri means the download did not finish successfully.
                downloadManager.getUriForDownloadedFile(downloadId) ?: return
                if (!isExpectedDownload(downloadId)) {
                    return
                }
                viewModel.markUriReady()
            }
        }

        /**
         * The receiver hears every completion, so this accepts only a successful download whose
         * local uri ends in the view model's fileName; for example, a path ending in /terms.pdf
         * matches fileName terms.pdf. A null cursor or an empty result gives false.
         */
        private fun isExpectedDownload(downloadId: Long): Boolean =
            downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
                cursor.moveToFirst() &&
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) ==
                    DownloadManager.STATUS_SUCCESSFUL &&
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        ?.let { Uri.parse(it).lastPathSegment } == viewModel.fileName
            } ?: false
    }
}
