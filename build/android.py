#!/usr/bin/env python3
"""The Android part of the Maven build, run by exec-maven-plugin in generate-sources.

- Puts the classes.jar (and libs/*.jar) of each AAR that Maven copied to target/aars/main onto the
  class path by unpacking it into target/classes; AARs only the tests use go to target/test-classes.
- Compiles src/main/res with the res/ of every AAR into one resource APK with Debian's aapt, and
  writes R.java for com.ys.yunfan, app and every library package that reads its own R.
  aapt is older than these AARs, so it gets rewritten copies of the library resources.
- Writes com/android/tools/test_config.properties, through which Robolectric finds them.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(root, 'target')
framework = '/usr/share/android-framework-res/framework-res.apk'
# Attributes of newer platforms than the API 29 framework-res that aapt links against.
NEW_ATTRS = ('lStar', 'enforceStatusBarContrast', 'enforceNavigationBarContrast')


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.endswith('/') and not entry.startswith('META-INF/MANIFEST'):
                            j.extract(entry, dest)


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    for attr in NEW_ATTRS:
        text = re.sub(r'<item name="android:%s">[^<]*</item>' % attr, '', text)
        text = re.sub(r'<attr name="android:%s"\s*/>' % attr, '', text)

    text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)', r'\1\2', text)
    text = re.sub(r'(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"', r'\1', text)

    def dedupe(m):  # one attribute declared twice in a styleable (constraintlayout)
        seen = set()

        def once(a):
            key = a.group(1)
            if key in seen:
                return ''
            seen.add(key)
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', once, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)


def copy_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        macros = {}  # aapt knows no <macro>: each @macro/ reference gets the macro's value
        for name in z.namelist():
            if name.startswith('res/values') and name.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(name).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        for name in z.namelist():
            if not name.startswith('res/') or name.endswith('/'):
                continue
            v = re.search(r'-v(\d+)$', name.split('/')[1])
            if v and int(v.group(1)) > 29:  # for platforms newer than the framework-res aapt links against
                continue
            data = z.read(name)
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                if name.split('/')[1].startswith('values'):
                    text = rewrite_values(text)
                for attr in NEW_ATTRS:
                    text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
                while '@macro/' in text:
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                if name.split('/')[1].startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')  # aapt wants ids declared before use
                data = text.encode('utf-8')
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)


def add_lstar(gen):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar (API 31), which aapt cannot
    link: put the platform attribute's id into the styleable and add its index to each R."""
    lstar = 0x0101064f
    for d, _, files in os.walk(gen):
        if 'R.java' not in files:
            continue
        path = os.path.join(d, 'R.java')
        text = open(path, encoding='utf-8').read()
        m = re.search(r'(int\[\] ColorStateListItem = \{)([^}]*)\}', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sorted(ids + [lstar]).index(lstar)
        ids.insert(pos, lstar)
        text = text[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        }' + text[m.end():]
        text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                      lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ';', text)
        text = text.replace('public static final int[] ColorStateListItem = {',
                            'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % pos, 1)
        open(path, 'w', encoding='utf-8').write(text)


def package_of(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        has_r = 'R.txt' in z.namelist() and z.read('R.txt').strip()
    return re.search(r'package="([^"]+)"', manifest).group(1), has_r


def main():
    main_dir, all_dir = os.path.join(target, 'aars', 'main'), os.path.join(target, 'aars', 'all')
    main_aars = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    test_aars = sorted(set(os.listdir(all_dir)) - set(main_aars)) if os.path.isdir(all_dir) else []
    for a in main_aars:
        unpack_classes(os.path.join(main_dir, a), os.path.join(target, 'classes'))
    for a in test_aars:
        unpack_classes(os.path.join(all_dir, a), os.path.join(target, 'test-classes'))

    work = os.path.join(target, 'android')
    shutil.rmtree(work, ignore_errors=True)
    res_args, packages = [], ['app']
    for a in main_aars:
        aar = os.path.join(main_dir, a)
        dest = os.path.join(work, 'aar', a[:-4])
        copy_res(aar, dest)
        if os.path.isdir(os.path.join(dest, 'res')):
            res_args += ['-S', os.path.join(dest, 'res')]
        pkg, has_r = package_of(aar)
        if has_r:
            packages.append(pkg)
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(work, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(root, 'src/main/res')] + res_args + [
           '-I', framework, '-J', gen, '-F', apk, '--extra-packages', ':'.join(packages)]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    add_lstar(gen)

    conf = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=com.ys.yunfan\n')


if __name__ == '__main__':
    main()
