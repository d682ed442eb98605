// Build step run by Maven (antrun <java>/<exec>, Java 11+ single-file source launch):
//   java tools/AndroidResources.java key=value ...
// 1. explodes every AAR named in the lists written by `dependency:build-classpath` (main / test scope),
// 2. unzips their classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test-only AARs),
// 3. rewrites their res/ into a form that Debian's aapt 10 accepts (see fixValues/fixXml below),
// 4. runs aapt: one resource APK (app res + all AAR res + assets) and R.java for the app and every
//    library package that has resources (R.txt not empty),
// Each step is skipped when its inputs did not change (fingerprint files in target/android/stamps).
// AARs named in jetify= (built on the old support library) are first rewritten to androidx with Jetifier, as AGP does.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    static Map<String, String> cfg = new HashMap<>();
    static String c(String k) { String v = cfg.get(k); if (v == null) throw new IllegalArgumentException("missing " + k + "="); return v; }

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); cfg.put(a.substring(0, i), a.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path out = Paths.get(c("out"));
        Files.createDirectories(out.resolve("stamps"));
        List<Path> mainAars = readList(Paths.get(c("aars.main"))), testAars = readList(Paths.get(c("aars.test")));
        testAars.removeAll(mainAars);

        // 1. explode
        Map<Path, Path> exploded = new LinkedHashMap<>();
        List<String> jetify = Arrays.asList(cfg.getOrDefault("jetify", "").split("[,\\s]+"));
        for (Path aar : concat(mainAars, testAars)) {
            String file = aar.getFileName().toString();
            boolean old = jetify.stream().anyMatch(j -> !j.isEmpty() && file.startsWith(j + "-"));
            exploded.put(aar, explode(old ? jetified(aar, out.resolve("jetified")) : aar, out.resolve("aars")));
        }

        // 2. classes (+ drop compiled app classes when the staged source SET changed: kotlinc never deletes its old outputs)
        Set<String> mainEntries = extractClasses(mainAars, exploded, Paths.get(c("classes")), out.resolve("stamps/classes-main"));
        Set<String> testEntries = extractClasses(testAars, exploded, Paths.get(c("testClasses")), out.resolve("stamps/classes-test"));
        dropStaleAppClasses(Paths.get(c("staged.main")), Paths.get(c("classes")), mainEntries, out.resolve("stamps/staged-main.list"));
        dropStaleAppClasses(Paths.get(c("staged.test")), Paths.get(c("testClasses")), testEntries, out.resolve("stamps/staged-test.list"));

        // 3. + 4. resources (only AARs with res/; order: app first = highest priority, then main, then test AARs)
        List<Path> resAars = exploded.values().stream().filter(d -> Files.isDirectory(d.resolve("res"))).collect(Collectors.toList());
        String fp = fingerprint(resAars, Paths.get(c("manifest")), Paths.get(c("res")), Paths.get(c("assets")), Paths.get(c("stub")), Paths.get("tools/AndroidResources.java"));
        Path stamp = out.resolve("stamps/aapt");
        if (Files.exists(stamp) && Files.readString(stamp).equals(fp) && Files.exists(out.resolve("resources.ap_"))) {
            System.out.println("[android-res] up to date (" + (System.currentTimeMillis() - t0) + " ms)");
            return;
        }
        Path fixed = out.resolve("aar-res");
        deleteTree(fixed);
        Map<String, String> macros = new HashMap<>();
        for (Path d : resAars) collectMacros(d.resolve("res"), macros);
        List<Path> resDirs = new ArrayList<>();
        for (Path d : resAars) { Path dst = fixed.resolve(d.getFileName()); fixRes(d.resolve("res"), dst, macros); resDirs.add(dst); }

        // library packages that need an R class: every AAR whose R.txt lists something
        TreeMap<String, List<Path>> pkgs = new TreeMap<>();
        for (Path d : exploded.values()) {
            Path rtxt = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) pkgs.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
            }
        }
        pkgs.remove(c("package"));
        // rclasses=slim (default): aapt writes only the app's R.java; each library R.java is then written with just the
        //   symbols of that AAR's R.txt (ids from aapt's full R.txt) — ~12k lines instead of 36 x 46k.
        // rclasses=aapt: aapt --extra-packages writes the full R.java into every library package.
        boolean slim = !"aapt".equals(cfg.getOrDefault("rclasses", "slim"));

        // framework stub (API 30+ attrs/colors aapt 10's API 29 framework lacks, at their API 35 ids)
        Path stubApk = out.resolve("android-stub.apk");
        run(List.of(c("aapt"), "package", "-f", "-x", "-M", c("stub") + "/AndroidManifest.xml", "-S", c("stub") + "/res", "-F", stubApk.toString()), null);

        Path gen = out.resolve("gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of(c("aapt"), "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", c("manifest"), "-S", c("res")));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get(c("assets")))) { cmd.add("-A"); cmd.add(c("assets")); }
        // packages whose R the app's code imports although no library serves it: full R copies (aapt --extra-packages)
        List<String> extra = new ArrayList<>(Arrays.asList(cfg.getOrDefault("extraPackages", "").split("[:,\\s]+")));
        extra.removeIf(String::isEmpty);
        if (!slim) extra.addAll(pkgs.keySet());
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        cmd.addAll(List.of("-I", c("framework"), "-I", stubApk.toString(),
                "-J", gen.toString(), "--output-text-symbols", out.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, out.resolve("aapt.log"));
        if (slim) writeLibraryRClasses(out.resolve("R.txt"), pkgs, gen);
        Files.copy(Paths.get(c("manifest")), out.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        Files.writeString(stamp, fp);
        System.out.println("[android-res] " + resDirs.size() + " AAR res dirs, " + (pkgs.size() + 1) + " R classes (" + (slim ? "slim" : "aapt") + "), " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------- AARs ----------
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return new ArrayList<>();
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator)).filter(s -> s.endsWith(".aar"))
                .map(Paths::get).collect(Collectors.toList());
    }
    static <T> List<T> concat(List<T> a, List<T> b) { List<T> r = new ArrayList<>(a); r.addAll(b); return r; }

    /** The AAR with its android.support references rewritten to androidx (cached by the source AAR's size and time). */
    static Path jetified(Path aar, Path dir) throws IOException {
        Path dst = dir.resolve(aar.getFileName()), stamp = dir.resolve(aar.getFileName() + ".stamp");
        String key = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(dst) && Files.exists(stamp) && Files.readString(stamp).equals(key)) return dst;
        Files.createDirectories(dir);
        com.android.tools.build.jetifier.processor.Processor processor = com.android.tools.build.jetifier.processor.Processor.Companion
                .createProcessor3(com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, true, null);
        processor.transform2(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), dst.toFile())), true, false);
        Files.writeString(stamp, key);
        return dst;
    }

    static Path explode(Path aar, Path root) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dst = root.resolve(name), stamp = dst.resolve(".exploded");
        String key = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return dst;
        deleteTree(dst);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.startsWith("jni/") || n.equals("lint.jar") || n.contains("..")) continue;
                Path p = dst.resolve(n);
                Files.createDirectories(p.getParent());
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.writeString(stamp, key);
        return dst;
    }

    static Set<String> extractClasses(List<Path> aars, Map<Path, Path> exploded, Path into, Path stamp) throws IOException {
        List<Path> jars = new ArrayList<>();
        for (Path aar : aars) {
            Path d = exploded.get(aar);
            if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
            Path libs = d.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        }
        StringBuilder key = new StringBuilder(into.toString()).append('\n');
        for (Path j : jars) key.append(j).append(' ').append(Files.size(j)).append('\n');
        Path marker = into.resolve("META-INF/aar-classes.list");  // lives in the output dir, so `mvn clean` resets it
        Path entriesFile = Paths.get(stamp + ".entries");
        if (Files.exists(stamp) && Files.exists(marker) && Files.exists(entriesFile) && Files.readString(stamp).equals(key.toString()))
            return new HashSet<>(Files.readAllLines(entriesFile));
        Files.createDirectories(into);
        Set<String> entries = new TreeSet<>();
        entries.add("META-INF/aar-classes.list");
        for (Path j : jars) {
            try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(j)))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory() || n.contains("..") || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA"))) continue;
                    Path p = into.resolve(n);
                    if (!entries.add(n)) continue;          // first jar wins (like a class path)
                    if (Files.exists(p)) Files.delete(p);
                    Files.createDirectories(p.getParent());
                    Files.copy(z, p);
                }
            }
        }
        Files.createDirectories(marker.getParent());
        Files.writeString(marker, key.toString());
        Files.write(entriesFile, entries);
        Files.writeString(stamp, key.toString());
        return entries;
    }

    /** When a source file was added to / removed from the staged set (e.g. a new line in compile-excludes), delete every
     *  compiled class that did not come from an AAR: kotlinc (non-incremental) never removes outputs of vanished sources,
     *  so stale classes would otherwise keep satisfying references. javac recompiles everything in that case anyway. */
    static void dropStaleAppClasses(Path staged, Path classes, Set<String> aarEntries, Path stamp) throws IOException {
        List<String> now = new ArrayList<>();
        if (Files.isDirectory(staged)) try (Stream<Path> s = Files.walk(staged)) {
            s.filter(Files::isRegularFile).map(f -> staged.relativize(f).toString()).sorted().forEach(now::add);
        }
        String list = String.join("\n", now);
        if (Files.exists(stamp) && Files.readString(stamp).equals(list)) return;
        int n = 0;
        if (Files.isDirectory(classes)) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(classes)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                String rel = classes.relativize(f).toString().replace(File.separatorChar, '/');
                if (!aarEntries.contains(rel) && rel.endsWith(".class")) { Files.delete(f); n++; }
            }
        }
        if (n > 0) System.out.println("[android-res] source set changed: removed " + n + " compiled classes from " + classes);
        // also forget what maven-compiler-plugin created: otherwise its incremental clean-up deletes a class that moved
        // from Java to Kotlin (same name) right after kotlinc wrote it
        Path status = Paths.get(c("compilerStatus"));
        if (Files.exists(status)) deleteTree(status);
        Files.writeString(stamp, list);
    }

    // ---------- resource rewriting for aapt 10 ----------
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }
    static String substMacros(String t, Map<String, String> macros) {
        for (int i = 0; i < 5 && t.contains("@macro/"); i++)
            t = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        return t;
    }
    static void fixRes(Path src, Path dst, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path q = dst.resolve(src.relativize(p).toString());
                Files.createDirectories(q.getParent());
                String dir = p.getParent().getFileName().toString();
                if (!p.toString().endsWith(".xml")) { Files.copy(p, q); continue; }
                String t = substMacros(Files.readString(p, StandardCharsets.UTF_8), macros);
                t = dir.startsWith("values") ? fixValues(t) : fixXml(t);
                Files.writeString(q, t, StandardCharsets.UTF_8);
            }
        }
    }
    static String fixValues(String t) {
        t = t.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>\\s*", "");                            // aapt2 <macro> (material 1.6+)
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");             // aapt2 <id name=""/> shorthand
        t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");    // re-declared framework attrs
        t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fraction in <dimen>
        return t;
    }
    static String fixXml(String t) {
        return t.replace("\"@id/", "\"@+id/");   // aapt 10 wants ids referenced in layouts/xml to be declared
    }

    // ---------- library R classes from R.txt ----------
    static void writeLibraryRClasses(Path appRtxt, Map<String, List<Path>> pkgs, Path gen) throws IOException {
        Map<String, String> all = new HashMap<>();          // "type name" -> full R.txt line (with final ids)
        for (String l : Files.readAllLines(appRtxt)) { String[] f = l.split(" ", 4); if (f.length >= 4) all.put(f[1] + " " + f[2], l); }
        int missing = 0;
        for (Map.Entry<String, List<Path>> e : pkgs.entrySet()) {
            TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue())
                for (String l : Files.readAllLines(rtxt)) {
                    String[] f = l.split(" ", 4);
                    if (f.length < 4) continue;
                    String full = all.get(f[1] + " " + f[2]);
                    if (full == null) { missing++; continue; }
                    String[] g = full.split(" ", 4);
                    String decl = g[0].equals("int[]") ? "public static final int[] " + g[2] + " = " + g[3] + ";"
                                                       : "public static final int " + g[2] + " = " + g[3] + ";";
                    byType.computeIfAbsent(g[1], k -> new TreeMap<>()).put(g[2], decl);
                }
            StringBuilder sb = new StringBuilder("/* generated by tools/AndroidResources.java from R.txt */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                for (String d : t.getValue().values()) sb.append("        ").append(d).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
        if (missing > 0) System.out.println("[android-res] note: " + missing + " R.txt symbols of libraries are not in the merged table");
    }

    // ---------- helpers ----------
    static String fingerprint(List<Path> aarDirs, Path... more) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path d : aarDirs) md.update((d + "|" + Files.readString(d.resolve(".exploded")) + "\n").getBytes());
        for (Path p : more) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    md.update((f + "|" + Files.size(f) + "|" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
            }
        }
        md.update(String.join(" ", new TreeMap<>(cfg).toString()).getBytes());
        return HexFormat.of().formatHex(md.digest());
    }
    static void run(List<String> cmd, Path log) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.redirectOutput(log == null ? ProcessBuilder.Redirect.DISCARD : ProcessBuilder.Redirect.to(log.toFile()));
        int rc = pb.start().waitFor();
        if (rc != 0) {
            if (log != null) Files.readAllLines(log).stream().filter(l -> !l.contains("ResourceType W")).limit(60).forEach(System.err::println);
            throw new RuntimeException("aapt failed (" + rc + "): " + String.join(" ", cmd));
        }
    }
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        Files.walkFileTree(p, new SimpleFileVisitor<>() {
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
    }
}
