/*
 * Robolectric tests of MainMenu: tab titles, tab tracking, and importing a genome file given as
 * the launch intent's data URI. Tracking is checked through the lines the Tracker stub logs under
 * tag Tracker, read back by index in order.
 */
package com.welrarex.cell_lab;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Launches MainMenu with the genome's file URI as intent data and runs it through create,
     * start and resume.
     */
    MainMenu start(File genome) {
        return Robolectric.buildActivity(MainMenu.class, new Intent(null, Uri.fromFile(genome))).setup().get();
    }

    String reported(int index) {
        return ShadowLog.getLogsForTag("Tracker").get(index).msg;
    }

    @Test
    public void startShowsTitledTabsAndReportsEachTabShown() {
        var menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertEquals("About", menu.pagerAdapter.getPageTitle(3));
        menu.pager.setCurrentItem(1);
        // The first entry is expected from startup, before the switch to page 1 adds the second.
        assertEquals("main/challenge_tab", reported(0));
        assertEquals("main/experiment_tab", reported(1));
    }

    @Test
    public void importStoresANewGenomeOnlyAndShowsTheGeneBank() throws Exception {
        File genome = File.createTempFile("cell", ".genome");
        Files.writeString(genome.toPath(), "new");
        var menu = start(genome);
        File stored = menu.getFileStreamPath(genome.getName());
        assertEquals("new", Files.readString(stored.toPath()));
        assertEquals("main/gene_bank_tab", reported(0));
        ListView geneBank = menu.findViewById(android.R.id.list);
        assertEquals(genome.getName(), geneBank.getAdapter().getItem(0));

        // Changing the stored copy shows that a second import of the same name keeps it, shows one
        // toast and finishes.
        Files.writeString(stored.toPath(), "old");
        menu = start(genome);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(menu.isFinishing());
        assertEquals("old", Files.readString(stored.toPath()));

        menu = start(stored);
        assertEquals(0, menu.pager.getCurrentItem());
    }
}
