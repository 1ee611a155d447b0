/*
 * File service that reads autocomplete entries by forwarding the file name and listener to an
 * AutoCompleteFileMapper; the constructor's mapper type keeps the cast below valid.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.AutoCompleteFileMapper;
import com.caldador.eg.Domain.Service.Interfaces.FileService;

import java.util.ArrayList;

public class AutoCompleteFileModel extends AbstractModel implements FileService {
    public AutoCompleteFileModel(AutoCompleteFileMapper mapper) {
        super(mapper);
    }

    @Override
    public void getDataFromFile(String fileName, YellowListener<ArrayList<? extends Entity>> listener) {
        ((AutoCompleteFileMapper) mapper).getDataFromFile(fileName, listener);
    }
}
