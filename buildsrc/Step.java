/*
 * Prepares Android library dependencies for a plain Maven build. main reads the coordinates, and
 * only while the stamp file is absent does it have fetch download them and unzipClasses unpack
 * their class files. On every run it re-extracts each archive's resources and records each
 * manifest package. It then fills frameworkAttrs and macros, which rewrite and styleable read
 * afterwards. link compiles all resource folders with aapt, and main finishes by pointing
 * Robolectric at the manifest, the linked apk and the app package. base and target are set first
 * in main, and every later step resolves its paths against them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources: fetches the Android libraries of
 * buildsrc/libraries.txt flat, unpacks their classes into target/classes, makes their
 * resources readable by Debian's aapt (v1, API 29 framework), links them with the app's
 * resources into target/app.ap_ and R.java, and writes Robolectric's test_config.properties.
 */
public class Step {
    /**
     * Package of the app's R class; it must be the package of src/main/AndroidManifest.xml, since
     * link reads R.java from the folder aapt writes for that package.
     */
    static final String APP = "com.raldabex.architecturedesign";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;
    /**
     * Attribute names the API 29 framework defines, filled once by readFrameworkAttrs; rewrite and
     * styleable keep an android: attribute only if its name is here.
     */
    static final Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Maps each macro name to its body across every library folder; a name defined twice keeps the
     * body read last.
     */
    static final Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        // Both arguments are optional: the project folder defaults to the working directory and
        // the output folder to its target subfolder.
        target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : base.resolve("target");
        Path libs = target.resolve("flat/libs");
        Path classes = target.resolve("classes");
        // Only the stamp's existence is checked, so fetching and class unpacking happen once until
        // target/classes is removed, even if libraries.txt changes.
        Path stamp = classes.resolve(".libraries");
        // Blank lines and lines starting with # are skipped; every other line is
        // group:artifact:version with an optional fourth part for the type.
        List<String> coords = Files.readAllLines(base.resolve("buildsrc/libraries.txt")).stream()
                .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
        if (!Files.exists(stamp)) {
            fetch(coords, libs);
            Files.createDirectories(classes);
        }
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        Set<String> packages = new TreeSet<>();
        Path aarRes = target.resolve("aar-res");
        // rewrite edits the extracted copies in place, so they are rebuilt from the archives on
        // every run.
        deleteTree(aarRes);
        // Sorted, so classes overwrite each other and the -S folders are passed in the same order
        // on every run.
        for (Path f : listFiles(libs)) {
            String name = f.getFileName().toString();
            if (name.endsWith(".jar")) {
                // Plain jars give only classes: no resources and no manifest package.
                if (!Files.exists(stamp)) unzipClasses(new ZipFile(f.toFile()), classes);
                continue;
            }
            try (ZipFile aar = new ZipFile(f.toFile())) {
                if (!Files.exists(stamp)) {
                    for (ZipEntry e : Collections.list(aar.entries())) {
                        String n = e.getName();
                        // The main classes.jar and any jars nested under libs/ are unpacked; each
                        // is first copied to a temporary file because ZipFile reads only from
                        // disk.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            Path tmp = Files.createTempFile("aar", ".jar");
                            try (InputStream in = aar.getInputStream(e)) {
                                Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
                            }
                            try (ZipFile jar = new ZipFile(tmp.toFile())) {
                                unzipClasses(jar, classes);
                            }
                            Files.delete(tmp);
                        }
                    }
                }
                ZipEntry manifest = aar.getEntry("AndroidManifest.xml");
                // Each manifest package gets a forwarding R class in link, so library code
                // compiled against its own R finds the merged ids.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(aar, manifest));
                if (m.find()) packages.add(m.group(1));
                boolean hasRes = false;
                Path dir = aarRes.resolve(name.replaceAll("\\.aar$", ""));
                for (ZipEntry e : Collections.list(aar.entries())) {
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    // Drops the res/ prefix: res/values-v31/values.xml becomes
                    // values-v31/values.xml, which is copied under this archive's own folder.
                    String rel = e.getName().substring(4);
                    Matcher v = Pattern.compile("-v(\\d+)/").matcher(rel);
                    // Folders qualified above API 29 are skipped to match the framework used for
                    // linking: values-v31/ is dropped, while drawable-v21/ and an unqualified
                    // values/ are kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                    Path out = dir.resolve(rel);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = aar.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                    hasRes = true;
                }
                // Archives without resources add no -S folder.
                if (hasRes) resDirs.add(dir);
            }
        }
        // Written only after the classes are unpacked, so an interrupted first run repeats the
        // fetch.
        Files.write(stamp, coords);
        readFrameworkAttrs();
        // Index 0 is the app's own res folder, which is never rewritten. All macros are collected
        // before the first rewrite because a macro may be defined in one file or library and used
        // in another.
        for (Path dir : resDirs.subList(1, resDirs.size())) collectMacros(dir);
        for (Path dir : resDirs.subList(1, resDirs.size())) rewrite(dir);
        link(resDirs, packages);
        // Robolectric reads these three keys to find the manifest, the resource apk that link
        // writes, and the package of R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, List.of(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("app.ap_"),
                "android_custom_package=" + APP));
    }

    /** Has Maven copy the listed artifacts alone (each with every transitive excluded). */
    static void fetch(List<String> coords, Path libs) throws Exception {
        StringBuilder deps = new StringBuilder();
        // Example: g:a:1:aar becomes groupId g, artifactId a, version 1 and type aar, while g:a:1
        // gets type jar.
        for (String c : coords) {
            String[] p = c.split(":");
            deps.append("<dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1])
                    .append("</artifactId><version>").append(p[2]).append("</version><type>")
                    .append(p.length > 3 ? p[3] : "jar")
                    .append("</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>")
                    .append("</exclusion></exclusions></dependency>\n");
        }
        // A throwaway pom-packaged project whose only content is these dependencies.
        Path pom = target.resolve("flat/pom.xml");
        Files.createDirectories(pom.getParent());
        Files.writeString(pom, "<project><modelVersion>4.0.0</modelVersion><groupId>flat</groupId>"
                + "<artifactId>flat</artifactId><version>1</version><packaging>pom</packaging><dependencies>\n"
                + deps + "</dependencies></project>\n");
        // copy-dependencies puts each artifact file flat into libs; a failing Maven run throws
        // from run.
        run(List.of("mvn", "-B", "-q", "-f", pom.toString(), "dependency:copy-dependencies",
                "-DoutputDirectory=" + libs));
    }

    /**
     * Copies a jar's .class and .kotlin_module entries into classes, then closes the jar. Entries
     * with the same name are overwritten, so among libraries the one unpacked last wins.
     */
    static void unzipClasses(ZipFile jar, Path classes) throws IOException {
        for (ZipEntry e : Collections.list(jar.entries())) {
            String n = e.getName();
            // module-info.class is skipped at any depth, including under META-INF/versions/.
            if (e.isDirectory() || n.equals("module-info.class") || n.contains("/module-info.class")) continue;
            // Of META-INF only the .kotlin_module files are kept; manifests, signatures and other
            // resources there are dropped.
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            if (!n.endsWith(".class") && !n.endsWith(".kotlin_module")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            try (InputStream in = jar.getInputStream(e)) {
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        jar.close();
    }

    static void readFrameworkAttrs() throws Exception {
        // Runs aapt dump on the framework apk and keeps NAME from every android:attr/NAME: in its
        // output, with stderr merged into the same stream. The output is read to its end before
        // waitFor, so a full pipe can't stall the process.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) frameworkAttrs.add(m.group(1));
        p.waitFor();
    }

    static void collectMacros(Path dir) throws IOException {
        for (Path f : xmlFiles(dir)) {
            // Only macros whose body contains no < are matched; each file is read whole.
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
    }

    /** The rewrites that let aapt v1 and an API 29 framework read the libraries' resources. */
    static void rewrite(Path dir) throws IOException {
        for (Path f : xmlFiles(dir)) {
            String s = Files.readString(f), o = s;
            String folder = f.getParent().getFileName().toString();
            // Definitions are removed, and each @macro/name reference is replaced by the body text
            // collected earlier.
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            if (folder.startsWith("values")) {
                // Bare id elements become items of type id, in both the self-closing and the text
                // form.
                s = s.replaceAll("<id ([^>]*)/>", "<item type=\"id\" $1/>");
                s = s.replaceAll("<id ([^>]*)>([^<]*)</id>", "<item type=\"id\" $1>$2</item>");
                // Only dimens whose value ends with % are turned into items; other dimens are left
                // as they are.
                s = s.replaceAll("<dimen ([^>]*)>([^<]*%)</dimen>", "<item type=\"dimen\" $1>$2</item>");
                // Each declare-styleable block is rewritten on its own by styleable.
                s = replaceAll(s, Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>"), Step::styleable);
                // Style items setting a framework attribute the dump doesn't list are removed
                // whole, body included.
                s = replaceAll(s, Pattern.compile("(?s)<item name=\"android:(\\w+)\"[^>]*>.*?</item>"),
                        m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
                // Applies only in values folders; layouts and drawables keep such color
                // references.
                s = s.replaceAll("@android:color/system_\\w+", "#FF808080");
            } else {
                // Outside values folders, references to ids become declarations, so an id first
                // used in a layout or other file gets created there.
                s = s.replace("\"@id/", "\"@+id/");
            }
            // In every file, an android: attribute whose name the dump doesn't list is removed
            // with its leading whitespace; xmlns:android isn't hit, because the match needs
            // whitespace right before android:.
            s = replaceAll(s, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""),
                    m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
            // Only changed files are written back.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /**
     * Rewrites one declare-styleable block. The first use of a framework attribute becomes a plain
     * reference, with its format dropped. The first use of an unknown attribute becomes a float
     * attribute named android_ plus the name; for example, android:foo with format dimension
     * becomes android_foo with format float. Later repeats in the same block are removed when
     * self-closing; an opening tag is kept as it is, so its closing tag still matches.
     */
    static String styleable(Matcher block) {
        Set<String> seen = new HashSet<>();
        return replaceAll(block.group(), Pattern.compile("<attr [^>]*?name=\"android:(\\w+)\"[^>]*?(/>|>)"), m -> {
            String name = m.group(1);
            if (!seen.add(name)) return m.group(2).equals("/>") ? "" : m.group();
            if (!frameworkAttrs.contains(name)) return "<attr name=\"android_" + name + "\" format=\"float\"" + m.group(2);
            return "<attr name=\"android:" + name + "\"" + m.group(2);
        });
    }

    /**
     * Compiles the manifest, the framework and every existing res folder into app.ap_ and R.java
     * in one aapt run, then adds an R class for each library package; -m puts R.java in folders by
     * package.
     */
    static void link(List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Cleared first, so R classes of packages no longer listed don't remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        for (Path d : resDirs) if (Files.isDirectory(d)) { cmd.add("-S"); cmd.add(d.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("app.ap_").toString()));
        run(cmd);
        Path r = gen.resolve(APP.replace('.', '/') + "/R.java");
        // final is removed from the nested classes because the library R classes below extend
        // them.
        String src = Files.readString(r).replace("public static final class ", "public static class ");
        Files.writeString(r, src);
        // Collects the nested class names, such as attr, id and string.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(src);
        List<String> kinds = new ArrayList<>();
        while (m.find()) kinds.add(m.group(1));
        for (String pkg : packages) {
            if (pkg.equals(APP)) continue;
            // Example: for library package p.q this writes p/q/R.java, whose R.string extends the
            // app's R.string, so p.q.R.string.x resolves to the app's inherited field.
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String k : kinds) b.append("    public static final class ").append(k).append(" extends ")
                    .append(APP).append(".R.").append(k).append(" {}\n");
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.append("}\n"));
        }
    }

    /**
     * Works like Matcher.replaceAll with a function: each match is replaced by what f returns for
     * it, quoted so that $ and backslash stay literal.
     */
    static String replaceAll(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
        return m.appendTail(b).toString();
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static List<Path> listFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted by path; Files.list throws if the folder is missing, so fetch must have
            // filled it on the first run.
            return s.sorted().collect(Collectors.toList());
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Walks all depths and keeps every path ending in .xml.
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes each entry before the folder that holds it; a missing folder
            // is left alone.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends the tool's output to the build log; a non-zero exit throws with the
        // command's first three words.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 3)));
    }
}
