/*
 * Checks two conversions taken from the application's object graph, with no server started.
 * SearchModel.convertToRelatedCategories pairs a company's categories into rows, and
 * HomeCategoryModel.convertToGroups fills groups of one header and four squares. The helpers build
 * inputs from plain names and flatten the outputs to strings, so a whole layout is compared in one
 * assertion.
 */
package com.caldador.eg.Domain.Model;

import com.caldador.eg.Domain.Entity.Category;
import com.caldador.eg.Domain.Entity.Company;
import com.caldador.eg.Domain.Entity.HomeCategory;
import com.caldador.eg.Domain.Entity.HomeCategoryGroup;
import com.caldador.eg.Domain.Entity.RelatedCategory;
import com.caldador.eg.YellowApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the entities carry through the models: a company's categories paired into rows of
 * RelatedCategory, home categories laid out as groups of a header and four squares.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainRulesTest {

    @Test
    public void companyCategoriesArePairedTwoPerRowWithAnOddLastAlone() {
        SearchModel model = YellowApplication.objectGraph.get(SearchModel.class);

        // Three categories give two rows, the last with an empty second slot; four give two full
        // rows; none give no rows.
        assertEquals(Arrays.asList("Banks+Cafes", "Gyms+null"), rows(model.convertToRelatedCategories(company("Banks", "Cafes", "Gyms"))));
        assertEquals(Arrays.asList("Banks+Cafes", "Gyms+Hotels"), rows(model.convertToRelatedCategories(company("Banks", "Cafes", "Gyms", "Hotels"))));
        assertTrue(rows(model.convertToRelatedCategories(company())).isEmpty());
    }

    @Test
    public void homeCategoriesAreGroupedAsOneHeaderAndFourSquaresInInputOrder() {
        // In the first input, S1 comes before H1 yet lands in H1's group, and S5 and S6 follow H2.
        // In the second input there is a single header, so S5 and S6 make a group with no header.
        HomeCategoryModel model = YellowApplication.objectGraph.get(HomeCategoryModel.class);

        // headers and squares keep their own order, each header opening a group
        assertEquals(Arrays.asList("H1 S1 S2 S3 S4", "H2 S5 S6 - -"),
                groups(model.convertToGroups(homeCategories("S1", "H1", "S2", "S3", "S4", "S5", "H2", "S6"))));
        // once the headers run out, the squares still fill blocks of five
        assertEquals(Arrays.asList("H1 S1 S2 S3 S4", "S5 S6 - - -"),
                groups(model.convertToGroups(homeCategories("H1", "S1", "S2", "S3", "S4", "S5", "S6"))));
    }

    private static Company company(String... categoryNames) {
        ArrayList<Category> categories = new ArrayList<>();
        for (String name : categoryNames) {
            Category category = new Category();
            category.setName(name);
            categories.add(category);
        }
        Company company = new Company();
        company.setCategories(categories);
        return company;
    }

    private static List<String> rows(Object company) {
        List<String> rows = new ArrayList<>();
        for (RelatedCategory row : ((Company) company).getRelatedCategories()) {
            // A missing second category is written as the word null, so Gyms+null marks a lone
            // last category.
            rows.add(row.getCategory1().getName() + "+" + (row.getCategory2() == null ? null : row.getCategory2().getName()));
        }
        return rows;
    }

    private static ArrayList<HomeCategory> homeCategories(String... names) {
        ArrayList<HomeCategory> categories = new ArrayList<>();
        for (String name : names) {
            HomeCategory category = new HomeCategory();
            category.setCategoryNameEN(name);
            // A name starting with H becomes a Header and any other name a Square, so the test
            // inputs read as their own layout.
            category.setPositionInGroup(name.startsWith("H") ? HomeCategory.Position.Header : HomeCategory.Position.Square);
            categories.add(category);
        }
        return categories;
    }

    private static List<String> groups(ArrayList<HomeCategoryGroup> groups) {
        List<String> texts = new ArrayList<>();
        for (HomeCategoryGroup group : groups) {
            StringBuilder text = new StringBuilder();
            for (HomeCategory slot : Arrays.asList(group.getHeader(), group.getSquare0(), group.getSquare1(),
                    group.getSquare2(), group.getSquare3())) {
                // Slots print in the order header, then squares 0 to 3, joined by spaces, with -
                // for an empty slot. For example, H2 S5 S6 - - has two unfilled squares.
                text.append(text.length() == 0 ? "" : " ").append(slot == null ? "-" : slot.getCategoryNameEN());
            }
            texts.add(text.toString());
        }
        return texts;
    }
}
