/*
 * Loads suggestions from an asset file in one pass on the calling thread. It hands the whole list
 * to the listener, or only the IOException if opening or reading the file fails.
 */
package com.caldador.eg.Domain.Mapper;

import android.content.Context;

import com.caldador.eg.Database.AutoCompleteCache;
import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Service.Interfaces.FileService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads suggestions from a file in the app's assets: one suggestion per line, UTF-8.
 */
public class AutoCompleteFileMapper extends AbstractMapper implements FileService {
    public AutoCompleteFileMapper(Context mContext) {
        super(mContext);
    }

    @Override
    public void getDataFromFile(String fileName, YellowListener<ArrayList<? extends Entity>> listener) {
        ArrayList<AutoCompleteCache> suggestions = new ArrayList<>();
        // try-with-resources closes the reader, and with it the asset stream, on both success and
        // error.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and each kept line is trimmed, so "  Cairo " becomes
                // "Cairo". Duplicates are kept.
                if (!line.trim().isEmpty()) {
                    suggestions.add(new AutoCompleteCache(line.trim()));
                }
            }
        } catch (IOException e) {
            listener.onError(e);
            return;
        }
        // An empty or all-blank file gives an empty list, not null.
        listener.onSuccess(suggestions);
    }
}
