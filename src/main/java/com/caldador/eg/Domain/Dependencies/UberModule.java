/*
 * Declares three parallel build chains, for products, time estimates and cost estimates: each
 * mapper is built from the application Context, each model from its mapper, and each service from
 * its model. Unlike SearchModule, every dependency arrives as a method parameter, so the graph
 * resolves and validates each whole chain. The module is not complete, so the ForApplication
 * Context binding must come from another module in the same graph, and it is not a library module,
 * so its bindings are not exempt from unused-binding checks.
 */
package com.caldador.eg.Domain.Dependencies;

import android.content.Context;

import com.caldador.eg.Domain.Mapper.UberCostEstimateMapper;
import com.caldador.eg.Domain.Mapper.UberProductsMapper;
import com.caldador.eg.Domain.Mapper.UberTimeEstimateMapper;
import com.caldador.eg.Domain.Model.UberCostEstimateModel;
import com.caldador.eg.Domain.Model.UberProductsModel;
import com.caldador.eg.Domain.Model.UberTimeEstimateModel;
import com.caldador.eg.Domain.Service.UberCostEstimateService;
import com.caldador.eg.Domain.Service.UberProductsService;
import com.caldador.eg.Domain.Service.UberTimeEstimateService;

import dagger.Provides;

@dagger.Module(complete = false, injects ={
        UberProductsMapper.class,
        UberProductsModel.class,
        UberProductsService.class,
        UberCostEstimateMapper.class,
        UberCostEstimateModel.class,
        UberCostEstimateService.class,
        UberTimeEstimateMapper.class,
        UberTimeEstimateModel.class,
        UberTimeEstimateService.class,

} )
public class UberModule {

    // Needs a Context with the ForApplication qualifier; an unqualified Context binding does not
    // satisfy it.
    @Provides
    public UberProductsMapper getProductsMapper(@ForApplication Context context) {
        return new UberProductsMapper(context);
    }
    @Provides
    public UberProductsModel getProductsModel(UberProductsMapper mapper) {
        return new UberProductsModel(mapper);
    }

    // No scope annotation, so every injection of the service builds a new service, model and
    // mapper.
    @Provides
    public UberProductsService getProductsService(UberProductsModel model) {
        return new UberProductsService(model);
    }

    //Est time
    @Provides
    public UberTimeEstimateMapper getEstimateTimeMapper(@ForApplication Context context){
        return new UberTimeEstimateMapper(context);
    }
    @Provides
    public UberTimeEstimateModel getEstimateTimeModel(UberTimeEstimateMapper mapper){
        return new UberTimeEstimateModel(mapper);
    }
    @Provides
    public UberTimeEstimateService getEstimateTimeService(UberTimeEstimateModel model){
        return new UberTimeEstimateService(model);
    }

    //Est Cost

    @Provides
     public UberCostEstimateMapper getEstimateCostMapper(@ForApplication Context context){
        return new UberCostEstimateMapper(context);
    }
    @Provides
    public UberCostEstimateModel getEstimateCostModel(UberCostEstimateMapper mapper){
        return new UberCostEstimateModel(mapper);
    }
    @Provides
    public UberCostEstimateService getEstimateCostService(UberCostEstimateModel model){
        return new UberCostEstimateService(model);
    }
}
