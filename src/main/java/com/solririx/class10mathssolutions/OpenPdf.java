/*
 * Shows one solution screen. It reads two string extras from the intent that started it, uses the
 * display name as the window title, and passes the path to PDFView, which reads it from the app's
 * assets.
 */
package com.solririx.class10mathssolutions;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Shows one exercise's PDF solution: the asset at the "filePath" extra, titled with the
 * "fileDisplayName" extra.
 */
public class OpenPdf extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_pdf);

        setTitle(getIntent().getStringExtra("fileDisplayName"));
        PDFView pdfView = findViewById(R.id.pdfView);
        // The path is relative to the assets folder, for example "ch1/1_1.pdf" for Exercise 1.1.
        pdfView.fromAsset(getIntent().getStringExtra("filePath")).load();
    }
}
