/*
 * Robolectric test that loads every compiled class whose file name ends in Binding.class from the
 * build output's databinding directory and calls its static inflate(LayoutInflater, ViewGroup,
 * boolean) with a themed context. Failures are collected rather than stopping at the first, and
 * the test then asserts that at least one binding class was found and that none failed.
 */
package cn.taltelor.haoyi;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class inflates its layout and finds each view that it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyLayoutHasTheViewsItsBindingNeeds() throws Exception {
        // Wrapping the application in AppTheme gives layouts the theme attributes they reference
        // when inflated.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory in which the tests run.
        File dir = new File("target/classes/cn/taltelor/haoyi/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            // Removing ".class" turns a file name such as ABinding.class into the class name
            // cn.taltelor.haoyi.databinding.ABinding.
            Class<?> binding = Class.forName("cn.taltelor.haoyi.databinding." + name.replace(".class", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                // With attachToRoot false, the FrameLayout only supplies layout params for the
                // inflated root.
                inflate.invoke(null, inflater, new FrameLayout(context), false);
            } catch (Exception e) {
                // Method.invoke wraps what the binding throws in an InvocationTargetException, so
                // the cause holds the real error, such as a view the binding could not find.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("no binding classes were built", count > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
