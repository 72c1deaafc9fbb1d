// Stand-in for a PDF view library's PDFView (none is served here, and the platform's PdfRenderer
// does not run under Robolectric): load() opens and reads the named asset, and fails when it
// cannot; it draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * Reads the whole asset at once on the calling thread; the library decodes in the
         * background.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read PDF asset " + assetName, e);
            }
        }
    }
}
