package com.caldador.eg.Domain.Listeners;

/**
 * The two choices of the location dialog: open the location settings, or sort by relevance.
 */
public interface YellowLocationDialogListener {

    void onSettingsClicked();

    void onRelevanceClicked();
}
