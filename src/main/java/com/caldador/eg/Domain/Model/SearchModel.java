/*
 * Search service that forwards lookups and listings to a SearchMapper; for a single lookup it
 * wraps the listener so the returned company gets its categories paired into related-category rows
 * before the caller sees it.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Entity.RelatedCategory;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.SearchMapper;
import com.caldador.eg.Domain.Service.Interfaces.YellowService;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchModel extends AbstractModel implements YellowService {

    @Inject
    public SearchModel(SearchMapper mapper) {
        super(mapper);
    }

    @Override
    public void find(String id, LatLng location, final YellowListener<Entity> listener) {
        ((SearchMapper) mapper).find(id, location, new YellowListener<Entity>() {
            @Override
            public void onSuccess(Entity result) {
                // The converted value is the same company object, now carrying its related
                // categories.
                listener.onSuccess(convertToRelatedCategories(result));
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Listings go through unchanged, without pairing.
     */
    @Override
    public void findAll(Filters filters, YellowListener<ArrayList<? extends Entity>> listener) {
            ((SearchMapper) mapper).findAll(filters, listener);
    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

    }

    /**
     * Pairs categories in order: five categories give (0,1), (2,3), (4,null); four give (0,1),
     * (2,3); none give an empty list. Mutates and returns the input company.
     */
    Entity convertToRelatedCategories(Entity result) {
        // The mapper's result must be a Company, or this cast throws ClassCastException.
        Company company = (Company) result;
        ArrayList<RelatedCategory> relatedCategories = new ArrayList<>();

        if (company.getCategories().size() % 2 == 0) {
            //  even
            for (int i = 0; i < company.getCategories().size(); i = i + 2) {
                relatedCategories.add(new RelatedCategory(company.getCategories().get(i), company.getCategories().get(i + 1)));
            }

            company.setRelatedCategories(relatedCategories);
        } else {
            //  odd
            int lastIndex = company.getCategories().size() - 1;
            // With lastIndex 4 for five items, i=4 is the only step where lastIndex - i is below
            // 2, so only the last category is paired with null.
            for (int i = 0; i < company.getCategories().size(); i = i + 2) {
                //  just left one
                if (lastIndex - i < 2) {
                    relatedCategories.add(new RelatedCategory(company.getCategories().get(i), null));
                } else
                    relatedCategories.add(new RelatedCategory(company.getCategories().get(i), company.getCategories().get(i + 1)));
            }

            company.setRelatedCategories(relatedCategories);
        }

        return company;
    }
}
