import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build, run with `java build/AndroidBuild.java BASEDIR ANDROID_ALL_JAR FRAMEWORK_RES`
 * in generate-sources. It
 * 1. puts each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into target/test-classes);
 * 2. copies each AAR's res, rewriting the aapt2 forms that Debian's aapt v1 refuses;
 * 3. compiles the framework's public attributes that framework-res.apk (API 29) lacks into a second "android" package;
 * 4. merges the library manifests into the app's;
 * 5. runs aapt: target/haoyi.ap_, the app's R (also as com.pelrerel.haoyi.healthtool.R) in generated-sources/app-r,
 *    and one R per library package, compiled here into target/classes (as a source root, a library's R
 *    would hide the nested classes of that library's package from kotlinc).
 */
public class AndroidBuild {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final String APP_PACKAGE = "cn.taltelor.haoyi";
    static final String[] SECOND_PACKAGES = {"com.pelrerel.haoyi.healthtool"};

    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        Path androidAll = Paths.get(args[1]);
        Path frameworkRes = Paths.get(args[2]);
        Files.createDirectories(target.resolve("tmp"));

        List<Path> mainAars = readPaths(target.resolve("aars-main.txt"));
        List<Path> testAars = readPaths(target.resolve("aars-test.txt"));
        testAars.removeAll(mainAars);

        Path libs = target.resolve("aar");
        String stamp = mainAars + "|" + testAars;
        Path stampFile = libs.resolve("stamp");
        boolean fresh = !(Files.exists(stampFile) && Files.readString(stampFile).equals(stamp));
        if (fresh) {
            deleteTree(libs);
            Files.createDirectories(libs);
        }
        List<Path> libDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            libDirs.add(unpackAar(aar, libs, target.resolve("classes"), fresh));
        }
        for (Path aar : testAars) {
            unpackAar(aar, libs, target.resolve("test-classes"), fresh);
        }
        Path extraAndroid = libs.resolve("android-extra.apk");
        if (fresh) {
            buildFrameworkExtra(androidAll, frameworkRes, libs.resolve("android-extra"), extraAndroid);
            Files.writeString(stampFile, stamp);
        }

        Path manifest = target.resolve("AndroidManifest.xml");
        mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libDirs, manifest);

        Path gen = target.resolve("library-r");
        Path appGen = target.resolve("generated-sources/app-r");
        deleteTree(gen);
        deleteTree(appGen);
        Files.createDirectories(gen);
        Files.createDirectories(appGen);
        Path symbols = target.resolve("symbols");
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes.toString(),
                "-I", extraAndroid.toString(), "-J", appGen.toString(), "-F", target.resolve("haoyi.ap_").toString(),
                "--output-text-symbols", symbols.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path lib : libDirs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.resolve("res").toString());
            }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        run(cmd);

        Map<String, String> table = readSymbols(symbols.resolve("R.txt"));
        Path appR = appGen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        String appSource = Files.readString(appR);
        for (String pkg : SECOND_PACKAGES) {
            write(appGen.resolve(pkg.replace('.', '/')).resolve("R.java"),
                    appSource.replace("package " + APP_PACKAGE + ";", "package " + pkg + ";"));
        }
        Set<String> done = new HashSet<>(List.of(APP_PACKAGE));
        done.addAll(List.of(SECOND_PACKAGES));
        for (Path lib : libDirs) {
            Path rTxt = lib.resolve("R.txt");
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            if (pkg == null || !Files.exists(rTxt) || !done.add(pkg)) {
                continue;
            }
            writeLibraryR(pkg, rTxt, table, gen);
        }
        compile(gen, target.resolve("classes"));
    }

    static List<Path> readPaths(Path file) throws IOException {
        List<Path> paths = new ArrayList<>();
        if (Files.exists(file)) {
            for (String p : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!p.isEmpty()) {
                    paths.add(Paths.get(p));
                }
            }
        }
        return paths;
    }

    /** Unzips one AAR into target/aar/NAME (res, R.txt, manifest) and its jars into classesDir. */
    static Path unpackAar(Path aar, Path libs, Path classesDir, boolean fresh) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = libs.resolve(name);
        if (!fresh) {
            return dir;
        }
        Files.createDirectories(classesDir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzipJar(in, classesDir);
                    }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        if (Files.isDirectory(dir.resolve("res"))) {
            fixResources(dir.resolve("res"));
        }
        return dir;
    }

    static void unzipJar(InputStream jar, Path into) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) {
                continue;
            }
            Path out = into.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites the aapt2-only forms that aapt v1 refuses. */
    static void fixResources(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        List<Path> files;
        try (var s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            text = macro.matcher(text).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) {
                text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                        .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            }
            if (values) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                        .replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                text = text.replace("\"@id/", "\"@+id/");
            }
            if (!text.equals(orig)) {
                Files.writeString(f, text);
            }
        }
    }

    /**
     * aapt can't read android-all's resources.arsc, and Debian's framework-res.apk is API 29: the public
     * attributes that it lacks are compiled, under their real ids, into a small package named "android".
     */
    static void buildFrameworkExtra(Path androidAll, Path frameworkRes, Path dir, Path apk) throws Exception {
        Set<String> known = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+?):");
        for (String line : runOutput(List.of("aapt", "dump", "resources", frameworkRes.toString())).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) {
                known.add(m.group(1) + "/" + m.group(2));
            }
        }
        StringBuilder defs = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        Map<String, String> forms = Map.of(
                "attr", "<attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>",
                "color", "<color name=\"%s\">#00000000</color>", "dimen", "<dimen name=\"%s\">0dp</dimen>",
                "string", "<string name=\"%s\"></string>", "style", "<style name=\"%s\"/>",
                "id", "<item type=\"id\" name=\"%s\"/>", "integer", "<integer name=\"%s\">0</integer>",
                "bool", "<bool name=\"%s\">false</bool>", "drawable", "<drawable name=\"%s\">#00000000</drawable>");
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (Map.Entry<String, String> form : new TreeMap<>(forms).entrySet()) {
                String type = form.getKey();
                Field[] fields = Class.forName("android.R$" + type, false, loader).getFields();
                Map<Integer, Integer> typeIds = new HashMap<>();
                for (Field f : fields) {
                    typeIds.merge(f.getInt(null) >>> 16, 1, Integer::sum);
                }
                int typeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : fields) {
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class
                            || known.contains(type + "/" + name) || (f.getInt(null) >>> 16) != typeId) {
                        continue;
                    }
                    defs.append("  ").append(String.format(form.getValue(), name)).append('\n');
                    pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                            .append("\" id=\"0x").append(Integer.toHexString(f.getInt(null))).append("\"/>\n");
                }
            }
        }
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        write(values.resolve("values.xml"), defs.append("</resources>\n").toString());
        write(values.resolve("public.xml"), pub.append("</resources>\n").toString());
        write(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    }

    /** The app's manifest plus each library's application components and permissions. */
    static void mergeManifests(Path appManifest, List<Path> libDirs, Path out) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document app = dbf.newDocumentBuilder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        Map<String, Element> byName = new HashMap<>();
        Set<String> removed = new HashSet<>();
        indexChildren(root, byName, removed);
        indexChildren(application, byName, removed);
        for (Path lib : libDirs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) {
                continue;
            }
            String text = Files.readString(m).replace("${applicationId}", pkg);
            Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            Element libRoot = doc.getDocumentElement();
            mergeChildren(app, libRoot, root, byName, removed, Set.of("uses-permission", "permission"));
            NodeList apps = libRoot.getElementsByTagName("application");
            if (apps.getLength() > 0) {
                mergeChildren(app, (Element) apps.item(0), application, byName, removed,
                        Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data"));
            }
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    static void indexChildren(Element parent, Map<String, Element> byName, Set<String> removed) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e && e.hasAttributeNS(ANDROID_NS, "name")) {
                String key = e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name");
                if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) {
                    removed.add(key);
                } else {
                    byName.put(key, e);
                }
            }
        }
    }

    static void mergeChildren(Document into, Element from, Element to, Map<String, Element> byName,
                              Set<String> removed, Set<String> tags) {
        for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element e) || !tags.contains(e.getTagName())) {
                continue;
            }
            String key = e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name");
            if (removed.contains(key)) {
                continue;
            }
            Element existing = byName.get(key);
            if (existing == null) {
                Element copy = (Element) into.importNode(e, true);
                to.appendChild(copy);
                byName.put(key, copy);
                Map<String, Element> inner = new HashMap<>();
                indexChildren(copy, inner, removed);
                inner.forEach((k, v) -> byName.put(key + "/" + k, v));
            } else {
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element ce && ce.hasAttributeNS(ANDROID_NS, "name")) {
                        String ck = key + "/" + ce.getTagName() + ":" + ce.getAttributeNS(ANDROID_NS, "name");
                        if (!byName.containsKey(ck) && !removed.contains(ce.getTagName() + ":" + ce.getAttributeNS(ANDROID_NS, "name"))) {
                            Element copy = (Element) into.importNode(ce, true);
                            existing.appendChild(copy);
                            byName.put(ck, copy);
                        }
                    }
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** "type name" to value, from aapt's R.txt ("int id foo 0x7f0a0001", "int[] styleable Bar { ... }"). */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> table = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                table.put(p[1] + " " + p[2], p[3]);
            }
        }
        return table;
    }

    /** A library's R with the fields its R.txt names and the values of the app's table. */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> table, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) {
                continue;
            }
            String value = table.getOrDefault(p[1] + " " + p[2], p[3]);
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("        public static ").append(p[0]).append(' ').append(p[2]).append(" = ")
                    .append(p[0].equals("int[]") ? "new int[] " + value : value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, fields) -> src.append("    public static final class ").append(type).append(" {\n")
                .append(fields).append("    }\n"));
        write(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), src.append("}\n").toString());
    }

    static void compile(Path sources, Path classes) throws IOException {
        List<String> args = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
        try (var s = Files.walk(sources)) {
            s.filter(p -> p.toString().endsWith(".java")).forEach(p -> args.add(p.toString()));
        }
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
            throw new IllegalStateException("library R classes did not compile");
        }
    }

    static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (var s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }

    /** Runs aapt, leaving out its warnings about the two "android" packages (both are read as one). */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = out.readLine()) != null; ) {
                if (!line.startsWith("ResourceType W") && !line.startsWith("warning: Package not found")) {
                    System.out.println(line);
                }
            }
        }
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }

    static String runOutput(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
        return out;
    }
}
