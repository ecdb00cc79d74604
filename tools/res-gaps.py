#!/usr/bin/env python3
"""Adds the plainest working form of each app resource that the code names (R.<type>.<name>) and
src/main/res lacks: strings (text from the name, with %s slots for the format arguments the callers pass),
colours, ids, fonts (a copy of a font the machine has) and placeholder images (one solid shape each, a colour
per name). Layouts, styles and animations are written by hand. Dev-time only; run from the project root:
python3 tools/res-gaps.py
"""
import colorsys, hashlib, os, re, shutil, struct, sys, zlib

SRC = 'src/main/java'
RES = 'src/main/res'
REF = re.compile(r'(?<![\w.])(?:org\.syretec\.torlelio\.)?R\.(string|color|drawable|id|font|mipmap)\.(\w+)')


def sources():
    for d, _, fs in os.walk(SRC):
        for f in fs:
            p = os.path.join(d, f)
            yield p, open(p, encoding='utf-8', errors='replace').read()


def existing():
    """Names that src/main/res, or a library's res unpacked by the build (target/aar), already defines."""
    have = set()
    roots = [RES] + [os.path.join('target/aar', a, 'res') for a in (os.listdir('target/aar') if os.path.isdir('target/aar') else [])]
    for d, _, fs in (w for root in roots for w in os.walk(root)):
        kind = os.path.basename(d).split('-')[0]
        for f in fs:
            p = os.path.join(d, f)
            if kind == 'values':
                txt = open(p, encoding='utf-8', errors='replace').read()
                for t, n in re.findall(r'<(string|color|dimen|style|integer|bool|array|plurals)\s+name="([^"]+)"', txt):
                    have.add((t, n.replace('.', '_')))
                for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', txt):
                    have.add((t, n))
                for n in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', txt):
                    have.add((n[1], n[0]))
            else:
                have.add((kind, f.split('.')[0]))
            if kind == 'layout' or kind == 'values':
                for n in re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8', errors='replace').read()):
                    have.add(('id', n))
    return have


def format_args(text, name):
    """The most arguments any caller passes after R.string.name in getString/stringResource/getString-like calls."""
    most = 0
    for m in re.finditer(r'(?:getString|stringResource|resources\.getString)\(\s*(?:id\s*=\s*)?R\.string\.' + name + r'\b', text):
        i, depth, commas = m.end(), 1, 0
        while i < len(text) and depth:
            c = text[i]
            if c in '([{':
                depth += 1
            elif c in ')]}':
                depth -= 1
            elif c == ',' and depth == 1:
                commas += 1
            i += 1
        most = max(most, commas)
    return most


def words(name):
    s = re.sub(r'([a-z])([A-Z])', r'\1 \2', name).replace('_', ' ').strip()
    return (s[:1].upper() + s[1:]) if s else name


def colour(name):
    n = name.lower()
    table = [('transparent', '#00000000'), ('white', '#FFFFFF'), ('black', '#000000'), ('red', '#D32F2F'),
             ('error', '#D32F2F'), ('green', '#388E3C'), ('success', '#388E3C'), ('blue', '#1976D2'),
             ('yellow', '#FBC02D'), ('orange', '#F57C00'), ('purple', '#7B1FA2'), ('pink', '#C2185B'),
             ('grey', '#9E9E9E'), ('gray', '#9E9E9E'), ('text', '#212121'), ('background', '#FFFFFF'),
             ('bg', '#FFFFFF'), ('primary', '#3F51B5'), ('accent', '#FF4081'), ('dark', '#303030'),
             ('light', '#EEEEEE')]
    for key, value in table:
        if key in n:
            return value
    return shade(name, '#')


def shade(name, prefix):
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65535.0
    r, g, b = colorsys.hsv_to_rgb(h, 0.55, 0.75)
    return prefix + '%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def png(path, name, size=24):
    """A filled circle in a colour of its own on a transparent square."""
    r, g, b = (int(shade(name, '')[i:i + 2], 16) for i in (0, 2, 4))
    rows = b''
    c = (size - 1) / 2.0
    for y in range(size):
        row = b'\0'
        for x in range(size):
            inside = (x - c) ** 2 + (y - c) ** 2 <= (size / 2.0) ** 2
            row += bytes((r, g, b, 255)) if inside else b'\0\0\0\0'
        rows += row

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


FONTS = '/usr/share/fonts/truetype/dejavu/'


def font_file(name):
    serif = 'Serif' if 'merriweather' in name else 'Sans'
    style = {'bold': '-Bold', 'black': '-Bold', 'extrabold': '-Bold', 'semibold': '-Bold',
             'italic': '-Oblique' if serif == 'Sans' else '-Italic',
             'extralight': '-ExtraLight' if serif == 'Sans' else '', 'light': '-ExtraLight' if serif == 'Sans' else ''}
    return FONTS + 'DejaVu' + serif + style.get(name.split('_')[-1], '') + '.ttf'


def append(path, lines):
    if not lines:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if not os.path.exists(path):
        open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n')
    txt = open(path, encoding='utf-8').read()
    i = txt.rindex('</resources>')
    open(path, 'w', encoding='utf-8').write(txt[:i] + ''.join('    ' + l + '\n' for l in lines) + txt[i:])


def main():
    texts = dict(sources())
    every = '\n'.join(texts.values())
    wanted = set(REF.findall(every))
    for text in texts.values():
        # `import org.syretec.torlelio.R.string` then `string.name`
        for kind in re.findall(r'^import org\.syretec\.torlelio\.R\.(string|color|drawable|id|font|mipmap)$', text, re.M):
            wanted |= {(kind, n) for n in re.findall(r'(?<![\w.])' + kind + r'\.(\w+)', text)}
    wanted = sorted(wanted)
    have = existing()
    out = {'string': [], 'color': [], 'id': []}
    for kind, name in wanted:
        if (kind, name) in have:
            continue
        if kind == 'string':
            text = words(name).replace("'", "\\'")
            n = format_args(every, name)
            text += ''.join(' %%%d$s' % (i + 1) for i in range(n))
            out['string'].append('<string name="%s">%s</string>' % (name, text))
        elif kind == 'color':
            out['color'].append('<color name="%s">%s</color>' % (name, colour(name)))
        elif kind == 'id':
            out['id'].append('<item type="id" name="%s"/>' % name)
        elif kind in ('drawable', 'mipmap'):
            os.makedirs(os.path.join(RES, kind), exist_ok=True)
            png(os.path.join(RES, kind, name + '.png'), name)
        elif kind == 'font':
            os.makedirs(os.path.join(RES, 'font'), exist_ok=True)
            shutil.copyfile(font_file(name), os.path.join(RES, 'font', name + '.ttf'))
        print(kind, name)
    append(os.path.join(RES, 'values', 'strings.xml'), out['string'])
    append(os.path.join(RES, 'values', 'colors.xml'), out['color'])
    append(os.path.join(RES, 'values', 'ids.xml'), out['id'])


if __name__ == "__main__":
    main()
