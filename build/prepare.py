#!/usr/bin/env python3
"""Does for the Maven build what the Android Gradle plugin would: unpacks the AARs onto the class path,
rewrites their resources into the syntax Debian's aapt (v10) reads, makes the R classes and the resource
APK Robolectric loads, and copies the sources to build, leaving out those named in build/left-out.txt."""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.ralrobex.expert.ultra.battlefield6'
ANDROID_ALL = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
                                 'android-all-15-robolectric-14663667-2.jar')


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def unpack_aars():
    """Each AAR into target/aar/<name>; its classes.jar and libs/*.jar into target/classes."""
    aars = sorted(glob.glob(os.path.join(T, 'aars', '*.aar')))
    stamp = os.path.join(T, 'classes', '.aar-stamp')
    key = '\n'.join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(os.path.join(T, 'aar'), ignore_errors=True)
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    for a in aars:
        d = os.path.join(T, 'aar', os.path.basename(a)[:-4])
        zipfile.ZipFile(a).extractall(d)
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith('/') and n != 'META-INF/MANIFEST.MF':
                            z.extract(n, classes)
        patch_res(os.path.join(d, 'res'))
    open(stamp, 'w').write(key)


def patch_res(res):
    """Rewrites AAPT2-only syntax into what aapt v10 accepts."""
    if not os.path.isdir(res):
        return
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[name] = value.strip()
    for f in files:
        s = open(f, encoding='utf-8').read()
        o = s
        for name, value in macros.items():
            s = s.replace('@macro/' + name + '"', value + '"').replace('>@macro/' + name + '<', '>' + value + '<')
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'<id name=', '<item type="id" name=', s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            s = re.sub(r'(<attr name="android:[^"]+") format="[^"]+"', r'\1', s)
            s = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', s)
            s = re.sub(r'<staged-public-group.*?</staged-public-group>', '', s, flags=re.S)
        else:
            s = re.sub(r'"@id/', '"@+id/', s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def extra_framework():
    """A package of the framework names newer than framework-res.apk (API 29), with android-all's ids."""
    apk = os.path.join(T, 'framework-extra.apk')
    if os.path.exists(apk):
        return apk
    known = {t.replace('^attr-private', 'attr') + '/' + n for t, n in re.findall(
        r'spec resource 0x[0-9a-f]+ android:([\w^-]+)/([\w.]+)', run(['aapt', 'd', 'resources', FRAMEWORK]))}
    values = {'attr': '<attr name="%s"/>', 'color': '<color name="%s">#ff000000</color>',
              'dimen': '<dimen name="%s">0dp</dimen>', 'id': '<item type="id" name="%s"/>',
              'string': '<string name="%s">%s</string>', 'integer': '<integer name="%s">0</integer>',
              'bool': '<bool name="%s">false</bool>', 'drawable': '<drawable name="%s">#00000000</drawable>'}
    body, public = [], []
    for t, fmt in values.items():
        out = run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$' + t])
        for name, val in re.findall(r'public static final int (\w+) = (-?\d+);', out):
            if t + '/' + name not in known:
                body.append(fmt % ((name, name) if t == 'string' else name))
                public.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, name, int(val) & 0xffffffff))
    d = os.path.join(T, 'framework-extra')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write(
        '<resources>\n' + '\n'.join(body + public) + '\n</resources>\n')
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
         '-I', FRAMEWORK, '-F', apk])
    return apk


def resources():
    """R.java for the app and each library, one set of ids, and the resource APK."""
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs, packages = [], []
    for d in sorted(glob.glob(os.path.join(T, 'aar', '*'))):
        rtxt = os.path.join(d, 'R.txt')
        if os.path.isdir(os.path.join(d, 'res')):
            libs += ['-S', os.path.join(d, 'res')]
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            packages.append(re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1))
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(packages),
           '-M', manifest, '-S', os.path.join(BASE, 'src', 'main', 'res')] + libs + [
           '-I', FRAMEWORK, '-I', extra_framework(), '-J', gen, '-F', apk]
    if os.path.isdir(os.path.join(BASE, 'src', 'main', 'assets')):
        cmd += ['-A', os.path.join(BASE, 'src', 'main', 'assets')]
    run(cmd)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (manifest, apk, APP_PACKAGE))


def sources():
    """src/main/java into target/app-src, without the files build/left-out.txt names."""
    src = os.path.join(BASE, 'src', 'main', 'java')
    out = os.path.join(T, 'app-src')
    skip = {l.strip() for l in open(os.path.join(BASE, 'build', 'left-out.txt')) if l.strip() and not l.startswith('#')}
    shutil.rmtree(out, ignore_errors=True)
    for root, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), BASE)
            if rel not in skip:
                dst = os.path.join(out, os.path.relpath(os.path.join(root, n), src))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(os.path.join(root, n), dst)


def native_libs():
    """Each C stand-in stubs/native/<name>.c into target/native/lib<name>.so (gcc, JNI headers of the running java)."""
    srcs = glob.glob(os.path.join(BASE, 'stubs', 'native', '*.c'))
    if not srcs:
        return
    props = run(['sh', '-c', 'java -XshowSettings:properties -version 2>&1'])
    home = re.search(r'java\.home = (.+)', props).group(1).strip()
    out = os.path.join(T, 'native')
    os.makedirs(out, exist_ok=True)
    for c in srcs:
        lib = os.path.join(out, 'lib' + os.path.basename(c)[:-2] + '.so')
        if not os.path.exists(lib) or os.path.getmtime(lib) < os.path.getmtime(c):
            run(['gcc', '-shared', '-fPIC', '-O2', '-I' + os.path.join(home, 'include'),
                 '-I' + os.path.join(home, 'include', 'linux'), '-o', lib, c, '-lpthread'])


if __name__ == '__main__':
    unpack_aars()
    resources()
    sources()
    native_libs()
