/*
 * Points the shared theory page at "modern_t_(main)_(level)", adding one to each zero-based
 * currentLevel, and takes its title from modern_t_level.
 */
package com.dratador.historygkinhindi;

/**
 * Theory page of the title tapped in modern_t_level.
 */
public class modern_t_landing extends ancient_t_landing {

    @Override
    protected String pageName() {
        return "modern_t_" + (modern_t_main.currentLevel + 1) + "_" + (modern_t_level.currentLevel + 1);
    }

    @Override
    protected String pageTitle() {
        return modern_t_level.levelTitles[modern_t_level.currentLevel];
    }
}
