package com.caldador.eg.Views.Activities;

/*
 * A simple implementation of AbstractLandingPageActivity.
 */
public class LandingPageActivity extends AbstractLandingPageActivity {

}
