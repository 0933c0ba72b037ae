package com.ralrobex.expert.app.fc.uninstallapp

import android.content.Intent
import android.net.Uri
import app.clean.settings.SizeFormatter
import app.stats2.Stats
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.ultra.battlefield6.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun UninstallAppActivity.onDeleteClickContinuation() {
    val loaded = viewModel.uiState.first { it is UninstallState2.Loaded } as? UninstallState2.Loaded ?: return
    val selected = loaded.items.filter { it.selected }
    val freeableBytes = selected.sumOf { it.dataSize }
    Stats.getInstance().reportWithExtra(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        selected.size.toString(),
    )
    val builder = CommonDialog.Builder()
    val dialog = builder.build()
    builder.info.title = getString(R.string.qn)
    builder.info.message = buildString {
                append(getString(R.string.ql))
                if (freeableBytes > 0) {
                    append(getString(R.string.qm, SizeFormatter.format(freeableBytes)))
                }
            }
    builder.setSecondaryButton(
            getString(R.string.qk),
            UninstallDialogClickListener(dialog, this, selected, 0),
        )
    builder.setPrimaryButton(getString(R.string.qj), UninstallClickListener(dialog, 0))
    dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
    Stats.getInstance().report(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
    )
}

internal suspend fun UninstallAppActivity.uninstallLoop(apps: List<UninstallApp>) {
    for (app2 in apps) {
        // Resumed by the activity once the system uninstall screen returns its result
        val removed = suspendCancellableCoroutine<Boolean> { cont ->
            resumeContinuation = cont
            settingsLauncher.launch(
                Intent(
                    "android.intent.action.UNINSTALL_PACKAGE",
                    Uri.fromParts("package", app2.label, null),
                ).apply {
                    putExtra("android.intent.extra.RETURN_RESULT", true)
                }
            )
        }
        if (removed) {
            Stats.getInstance().reportWithExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                app2.label,
            )
            viewModel.onPackageRemoved(app2.label)
        }
    }
}
