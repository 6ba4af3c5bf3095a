// Build-time helper, run by the pom (antrun, generate-sources): Maven puts no AAR on a class path, so
// this unpacks each AAR's classes into target/classes (test-only ones into target/test-classes),
// jetifies the pre-AndroidX ones, runs aapt once over the app's and the libraries' resources to make R
// and target/resources.ap_, and writes the config that Robolectric reads.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Static state only: main sets base and target once, and list reads target, so main must assign
 * them before calling it.
 */
public class Aars {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory; args[1] is handed to aapt as its -I include.
        base = Paths.get(args[0]);
        target = base.resolve("target");
        // The test list drives every loop below; the runtime list is only checked against it by
        // exact string.
        List<String> runtime = list("aars-runtime.txt"), test = list("aars-test.txt");
        Map<File, File> toJetify = new LinkedHashMap<>();
        Map<String, File> aars = new LinkedHashMap<>();
        for (String path : test) {
            File aar = new File(path);
            File jetified = target.resolve("aars/jetified/" + aar.getName()).toFile();
            // Only non-AndroidX AARs whose output file is still missing are queued, so reruns
            // reuse jetified files from earlier builds.
            if (!isAndroidX(manifestPackage(aar)) && !jetified.exists()) toJetify.put(aar, jetified);
            // Insertion order follows the test list, and it fixes both the extraction order and
            // the order of the -S dirs given to aapt.
            aars.put(path, isAndroidX(manifestPackage(aar)) ? aar : jetified);
        }
        if (!toJetify.isEmpty()) {
            Set<FileMapping> mappings = new LinkedHashSet<>();
            toJetify.forEach((from, to) -> { to.getParentFile().mkdirs(); mappings.add(new FileMapping(from, to)); });
            // One processor run transforms every queued AAR, and it finishes before the extraction
            // loop reads those files.
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
                    .transform2(mappings, true, false);
        }
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        Path assets = target.resolve("assets");
        // App assets are copied first, so a library asset at the same relative path replaces the
        // app's copy.
        copyTree(base.resolve("src/main/assets"), assets);
        for (Map.Entry<String, File> e : aars.entrySet()) {
            boolean testOnly = !runtime.contains(e.getKey());
            Path dir = target.resolve("aars/" + e.getValue().getName().replaceAll("\\.aar$", ""));
            // The .done marker is written only after all jars are extracted, so an interrupted run
            // leaves no marker and the AAR is unpacked again next time.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(e.getValue(), dir, n -> true);
                Path classes = target.resolve(testOnly ? "aar-test-classes" : "aar-classes");
                List<Path> jars = new ArrayList<>();
                jars.add(dir.resolve("classes.jar"));
                // Jars bundled under libs/ are merged into the same class folder as classes.jar.
                if (Files.isDirectory(dir.resolve("libs")))
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { ds.forEach(jars::add); }
                for (Path jar : jars)
                    if (Files.exists(jar)) unzip(jar.toFile(), classes, Aars::keepClassEntry);
                Files.createFile(dir.resolve(".done"));
            }
            // Test-only AARs supply classes alone; their resources and assets never reach aapt.
            if (testOnly) continue;
            Path res = dir.resolve("res");
            // A res folder with no entries adds neither a -S dir nor an extra R package.
            if (Files.isDirectory(res) && hasEntries(res)) {
                resDirs.add(res.toString());
                packages.add(manifestPackage(e.getValue()));
            }
            copyTree(dir.resolve("assets"), assets);
        }
        // Runs on every build, even when all markers exist, so the output class folders are
        // refilled from the staging folders.
        copyTree(target.resolve("aar-classes"), target.resolve("classes"));
        copyTree(target.resolve("aar-test-classes"), target.resolve("test-classes"));
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -f overwrites old outputs, -m makes package folders under -J for R.java, and
        // --auto-add-overlay lets later -S dirs add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1], "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // Duplicates are dropped keeping the first order, then joined with a colon, e.g. a.b and
        // c.d give a.b:c.d, so aapt writes an R class for each package.
        if (!packages.isEmpty()) cmd.addAll(Arrays.asList("--extra-packages", String.join(":", new LinkedHashSet<>(packages))));
        // App res is passed before any library's, and aapt lets the leftmost -S dir win on a
        // clash, so app resources override library ones.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(Arrays.asList("-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) cmd.addAll(Arrays.asList("-S", r));
        if (Files.isDirectory(assets)) cmd.addAll(Arrays.asList("-A", assets.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit aborts the build before the config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric loads this classpath resource name, so it has to sit under test-classes.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=mm.com.sellel.a"));
    }

    /**
     * Splits on File.pathSeparator, e.g. a.aar:b.aar on Unix gives [a.aar, b.aar]; a blank file
     * gives an empty list.
     */
    static List<String> list(String name) throws IOException {
        String text = new String(Files.readAllBytes(target.resolve(name))).trim();
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(File.pathSeparator)));
    }

    static boolean isAndroidX(String pkg) {
        // Packages with these prefixes already use AndroidX and are never queued for jetifying.
        return pkg.startsWith("androidx.") || pkg.startsWith("com.google.android.material");
    }

    private static boolean hasEntries(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.list(dir)) {
            return s.findAny().isPresent();
        }
    }

    /**
     * Keeps every entry outside META-INF; inside it drops MANIFEST.MF and .SF, .RSA and .DSA
     * files, e.g. META-INF/CERT.SF is dropped while META-INF/services/x is kept.
     */
    static boolean keepClassEntry(String name) {
        return !name.startsWith("META-INF/") || !(name.endsWith("MANIFEST.MF") || name.endsWith(".SF")
                || name.endsWith(".RSA") || name.endsWith(".DSA"));
    }

    static String manifestPackage(File aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            ZipEntry entry = zip.getEntry("AndroidManifest.xml");
            String xml = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
            // Takes the first package attribute anywhere in the text, e.g. package="androidx.core"
            // gives androidx.core.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
            return m.find() ? m.group(1) : "";
        }
    }

    interface Filter { boolean keep(String name); }

    static void unzip(File zipFile, Path to, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries that normalize to a path outside the target folder, such as ../x, are
                // skipped, and so are names the filter rejects.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || !filter.keep(e.getName())) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parents are made for each file because a zip need not list its directory
                // entries.
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing source does nothing; walk yields each folder before its contents, so every folder
     * exists before files are copied into it.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (java.util.stream.Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
