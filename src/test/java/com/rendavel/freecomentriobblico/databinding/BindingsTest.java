/*
 * Checks the view binding classes through reflection. Each is inflated with a themed inflater and
 * bound again from its own root. Every public instance field must then be a non-null view, found
 * in that root under its own id and identical in both bindings. A second test checks the error
 * bind gives when a required view is absent.
 */
package com.rendavel.freecomentriobblico.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.rendavel.freecomentriobblico.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * The app theme wraps the application context so that layouts using theme attributes can
     * inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ComentárioBíblico));

    @Test
    public void eachBindingInflatesAndBindsEveryViewOfItsLayout() throws Exception {
        Class<?>[] bindings = {ActivityVerseMetadataBinding.class, AdapterBookBinding.class,
                AdapterChapterBinding.class, AdapterCommentaryBinding.class, AdapterMainVerseBinding.class,
                AdapterSearchBinding.class, AdapterStudyBinding.class, AdapterVerseBinding.class,
                BottomSheetBinding.class, FragmentBookBinding.class};
        for (Class<?> type : bindings) {
            // inflate and bind are static, so invoke gets null as its receiver.
            ViewBinding inflated = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = inflated.getRoot();
            ViewBinding bound = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
            // getFields lists only public fields; static ones are skipped because they hold no
            // view.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = (View) field.get(inflated);
                assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                // findViewById returns the first view with that id, so this also fails if the
                // layout repeats an id and the field holds a later copy.
                assertSame(view, root.findViewById(view.getId()));
                assertSame(view, field.get(bound));
            }
        }
        BottomSheetBinding sheet = BottomSheetBinding.inflate(inflater);
        // The bottom sheet binding's root is the very view it exposes as persistenteBottomSheet.
        assertSame(sheet.getRoot(), sheet.persistenteBottomSheet);
    }

    @Test
    public void aMissingViewIsNamedInTheError() {
        LinearLayout empty = new LinearLayout(RuntimeEnvironment.getApplication());
        // The empty layout has no children, so bind fails at its first required view and names it
        // by its full resource name.
        NullPointerException error = assertThrows(NullPointerException.class, () -> AdapterBookBinding.bind(empty));
        assertEquals("Missing required view with ID: com.rendavel.freecomentriobblico:id/bookNameId", error.getMessage());
    }
}
