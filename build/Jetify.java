/*
 * Copies each .class entry of the jar named by the first argument into the folder named by the
 * second, renaming type references with the remapper built in main. ClassReader feeds each class
 * through ClassRemapper, which renames types on the way to ClassWriter, and the writer's bytes
 * become the output file.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites a library built on the old support library to the AndroidX classes that replaced it, as
 * Jetifier does: java Jetify.java IN.jar OUT_DIR. Only the support packages that uCrop uses are named.
 */
public class Jetify {
    /**
     * Keys are internal-name prefixes with slashes. No key is a prefix of another, so at most one
     * matches a name, and the unspecified iteration order of Map.of does not change the result.
     */
    static final Map<String, String> PACKAGES = Map.of(
            "android/support/v7/app/", "androidx/appcompat/app/",
            "android/support/v7/widget/", "androidx/appcompat/widget/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/annotation/", "androidx/annotation/");

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Keeps the rest after the prefix, so android/support/v7/widget/Toolbar
                        // becomes androidx/appcompat/widget/Toolbar.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        try (ZipFile jar = new ZipFile(args[0])) {
            for (Enumeration<? extends ZipEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                // Other entries, such as resources and the manifest, are not written to the output
                // folder.
                if (!entry.getName().endsWith(".class")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    // Flags 0 ask for no recomputation of frames or max stack values, which
                    // renaming types does not change.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(writer, remapper), 0);
                    File out = new File(args[1], entry.getName());
                    out.getParentFile().mkdirs();
                    try (FileOutputStream os = new FileOutputStream(out)) {
                        os.write(writer.toByteArray());
                    }
                }
            }
        }
    }
}
