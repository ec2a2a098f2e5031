/*
 * Replaces ClassUtils.getFileNameByPackageName under Robolectric. It asks the test class loader
 * for every class-path folder of the package and returns the fully qualified names of the .class
 * files found directly in them.
 */
package com.quavafen.stepaward;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * On this host the app runs from class folders, not from a dex file: ARouter's start lists the
 * route tables (arouter-compiler's ARouter$$Root/Group/Providers classes) from the class path.
 * Registered for every test, and so for the program's start, in robolectric.properties.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> folders = ShadowARouterClassUtils.class.getClassLoader()
                .getResources(packageName.replace('.', '/'));
        while (folders.hasMoreElements()) {
            URL folder = folders.nextElement();
            // Only file: URLs are listed; any other protocol, such as a jar entry, gives null and
            // adds nothing. File.list does not recurse, so subpackages are left out.
            String[] files = "file".equals(folder.getProtocol()) ? new File(folder.toURI()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    // Cuts the six characters of ".class", so A.class in package p gives p.A; the
                    // set drops duplicates found in more than one folder.
                    classNames.add(packageName + "." + file.substring(0, file.length() - 6));
                }
            }
        }
        return classNames;
    }
}
