/*
 * Fetches home-screen categories from a HomeCategoryMapper and, for listings, regroups the flat
 * result into units of one header and up to four squares before the caller sees it. findAll wraps
 * the caller's listener so successes pass through convertToGroups and errors pass straight on,
 * while find is forwarded directly.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Filters;
import com.caldador.eg.Domain.Entity.HomeCategory;
import com.caldador.eg.Domain.Entity.HomeCategoryGroup;
import com.caldador.eg.Domain.Entity.LatLng;
import com.caldador.eg.Domain.Listeners.YellowListener;
import com.caldador.eg.Domain.Mapper.HomeCategoryMapper;
import com.caldador.eg.Domain.Service.Interfaces.YellowService;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeCategoryModel extends AbstractModel implements YellowService {

    @Inject
    public HomeCategoryModel(HomeCategoryMapper mapper) {
        super(mapper);
    }

    /**
     * The location argument is dropped; the mapper receives null.
     */
    @Override
    public void find(String id, LatLng location, YellowListener<Entity> listener) {
        ((HomeCategoryMapper) mapper).find(id, null, listener);
    }

    @Override
    public void findAll(Filters filters, final YellowListener<ArrayList<? extends Entity>> listener) {
        ((HomeCategoryMapper) mapper).findAll(filters, new YellowListener<ArrayList<? extends Entity>>() {

            @Override
            public void onSuccess(ArrayList<? extends Entity> result) {
                // The caller receives a list of HomeCategoryGroup rather than the mapper's flat
                // HomeCategory list.
                listener.onSuccess(convertToGroups(result));
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    @Override
    public void create(Entity entity, YellowListener<Entity> listener) {

    }

    /**
     * Example: input H1,S1,S2,S3,S4,S5,H2 gives the combined order H1,S1,S2,S3,S4,H2,S5 and two
     * groups, {H1; S1-S4} and {H2; S5}. An empty input yields an empty list.
     */
    ArrayList<HomeCategoryGroup> convertToGroups(ArrayList<? extends Entity> result) {
        // Unchecked cast: every element must be a HomeCategory, otherwise a ClassCastException
        // surfaces when getPositionInGroup is called in the loop below.
        ArrayList<HomeCategory> castedResult = (ArrayList<HomeCategory>) result;
        ArrayList<HomeCategoryGroup> groups = new ArrayList<>();
        ArrayList<HomeCategory> headers = new ArrayList<>();
        ArrayList<HomeCategory> squares = new ArrayList<>();

        ArrayList<HomeCategory> combinationList = new ArrayList<>(); //  elements from this list will be added to every home category group

        // separate headers from squares, iterating backwards so the last element of each list is the first in order
        for (int i = castedResult.size() - 1; i >= 0; i--) {
            // Any position other than Header counts as a square.
            if (castedResult.get(i).getPositionInGroup() == HomeCategory.Position.Header) {
                headers.add(castedResult.get(i));
            } else {
                squares.add(castedResult.get(i));
            }
        }

        // interleave one header followed by up to four squares
        while (headers.size() != 0 || squares.size() != 0) {
            if (headers.size() != 0) {
                // Taking from the end of the reversed list yields the earliest remaining header in
                // input order.
                combinationList.add(headers.get(headers.size() - 1));
                headers.remove(headers.size() - 1);
            }

            // Each round adds up to four squares; once headers run out, rounds keep adding squares
            // in runs of four with no header in front.
            for (int i = 0; i < 4; i++) {
                if (squares.size() != 0) {
                    combinationList.add(squares.get(squares.size() - 1));
                    squares.remove(squares.size() - 1);
                }
            }
        }

        //  while any combination list have element add them to groups
        while (combinationList.size() != 0) {
            // Groups are cut every five elements regardless of type, so after headers run out a
            // square lands in the header slot, e.g. H1 then S1-S9 gives {H1; S1-S4} and {S5;
            // S6-S9}.
            HomeCategoryGroup group = new HomeCategoryGroup();

            if (combinationList.size() != 0) {
                group.setHeader(combinationList.get(0));
                combinationList.remove(0);
            }

            if (combinationList.size() != 0) {
                group.setSquare0(combinationList.get(0));
                combinationList.remove(0);
            }

            if (combinationList.size() != 0) {
                group.setSquare1(combinationList.get(0));
                combinationList.remove(0);
            }

            if (combinationList.size() != 0) {
                group.setSquare2(combinationList.get(0));
                combinationList.remove(0);
            }

            if (combinationList.size() != 0) {
                group.setSquare3(combinationList.get(0));
                combinationList.remove(0);
            }

            // A final group with fewer than five elements is still added, with its later square
            // setters not called.
            groups.add(group);
        }

        return groups;
    }
}
