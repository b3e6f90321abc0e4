/*
 * Builds the main menu screen: it starts the SDK, initializes the application, and may copy a
 * genome file passed in by a file-scheme intent into the app's private storage before setting up a
 * tabbed pager. A successful import switches the pager to the third tab, and the tab shown is then
 * reported to the tracker. The import rejects files inside the app's data directory and names
 * already used by private files, and any failure ends in a toast.
 */
package com.welrarex.cell_lab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.negusoft.holoaccent.activity.AccentActivity;
import com.welrarex.tracking.Tracker;
import com.thirdparty.sdk.Bootstrap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class MainMenu extends AccentActivity {
    ViewPager pager;
    MainPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set only after the copy completes, so it decides both the failure toast and the switch
        // to the gene bank tab.
        boolean wasImport = false;

        super.onCreate(savedInstanceState);

        Bootstrap.start(this);
        
        ((CellLabApplication) getApplication()).initialize();

        setContentView(R.layout.activity_main_menu);
    
        // Handle an imported genome
        Intent intent = getIntent();
        Uri imported = intent.getData();
        if (imported != null && intent.getScheme().equals("file")) {
            FileChannel src = null;
            FileChannel dst = null;
            try {
                // Canonicalizing resolves symlinks and ".." segments, so the data-directory check
                // compares real locations.
                File source = new File(imported.getPath()).getCanonicalFile();
                if (isInAppDataDir(source))
                    throw new FileNotFoundException("Not an importable genome: " + source);
                src = new FileInputStream(source).getChannel();
                // The URI's last path segment is also the destination name, so an existing private
                // file with that name aborts the import and finishes the activity before the pager
                // is built.
                for (String fileName : fileList()) {
                    if (fileName.equals(imported.getLastPathSegment())) {
                        Toast.makeText(this, "Genome of this name already exists. Please rename before importing.", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                }

                dst = openFileOutput(imported.getLastPathSegment(), Context.MODE_PRIVATE).getChannel();
                // Copies from position 0 for the source's full size in a single call.
                src.transferTo(0, src.size(), dst);
                wasImport = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases both channels even when the copy throws partway.
                try {
                    if (src != null)
                        src.close();
                    if (dst != null)
                        dst.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (!wasImport)
                Toast.makeText(this, "Genome could not be imported.", Toast.LENGTH_LONG).show();
        }
        
        pagerAdapter = new MainPagerAdapter(this, getFragmentManager());
        
        pager = findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new MainPageChangeListener(this));
        
        PagerTabStrip tabStrip = findViewById(R.id.pager_title_strip);
        tabStrip.setDrawFullUnderline(true);
        tabStrip.setTabIndicatorColor(getResources().getColor(R.color.cell));

        // Show the gene bank tab after an import
        if (wasImport)
            pager.setCurrentItem(2);

        // Reports the page shown at creation, which is index 2 after an import.
        switch (pager.getCurrentItem()) {
        case 0:
            Tracker.trackScreen("main/challenge_tab", this);
            break;
        case 1:
            Tracker.trackScreen("main/experiment_tab", this);
            break;
        case 2:
            Tracker.trackScreen("main/gene_bank_tab", this);
            break;
        case 3:
            Tracker.trackScreen("main/about_tab", this);
            break;
        }
    }

    /**
     * Walks from the file up through each parent, comparing with the canonical data directory;
     * with a data directory of /data/data/pkg, /data/data/pkg/files/a matches two levels up, and
     * the loop returns false once it passes the root.
     */
    private boolean isInAppDataDir(File file) throws IOException {
        File dataDir = new File(getApplicationInfo().dataDir).getCanonicalFile();
        for (File dir = file; dir != null; dir = dir.getParentFile()) {
            if (dir.equals(dataDir))
                return true;
        }
        return false;
    }
}
