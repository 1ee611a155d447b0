package com.caldador.eg.Domain.Service.Interfaces;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;

import java.util.ArrayList;

/**
 * Reads entities from a file bundled with the app.
 */
public interface FileService {
    void getDataFromFile(String fileName, YellowListener<ArrayList<? extends Entity>> listener);
}
