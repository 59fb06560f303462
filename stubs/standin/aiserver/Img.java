/*
 * Stand-in for the AI servers (not the real service): the plain image work behind AiServer.
 * Faces are skin-tone regions; results are simple pixel operations on the uploads.
 */
package standin.aiserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.IntUnaryOperator;
import javax.imageio.ImageIO;
import org.jcodec.api.awt.AWTSequenceEncoder;

final class Img {
    private Img() {}

    static BufferedImage read(byte[] bytes) throws IOException {
        BufferedImage img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new IOException("not an image");
        return copy(img, img.getWidth(), img.getHeight());
    }

    static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** The same skin test as the ML Kit stand-in. */
    static boolean skin(int rgb) {
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
    }

    /** Bounds of the largest 4-connected skin region of a downsampled copy, or null below 1% of it. */
    static Rectangle face(BufferedImage img) {
        List<Rectangle> all = faces(img);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Bounds of the 4-connected skin regions of a downsampled copy that cover 1% of it or more, largest first. */
    static List<Rectangle> faces(BufferedImage img) {
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 100);
        int w = img.getWidth() / step, h = img.getHeight() / step;
        boolean[] s = new boolean[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) s[y * w + x] = skin(img.getRGB(x * step, y * step));
        int[] stack = new int[w * h];
        List<Rectangle> boxes = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            if (!s[i]) continue;
            int n = 0, top = 0, x0 = w, y0 = h, x1 = 0, y1 = 0;
            stack[top++] = i;
            s[i] = false;
            while (top > 0) {
                int p = stack[--top], x = p % w, y = p / w;
                n++;
                x0 = Math.min(x0, x); x1 = Math.max(x1, x); y0 = Math.min(y0, y); y1 = Math.max(y1, y);
                int[] nb = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : nb) if (q >= 0 && s[q]) { s[q] = false; stack[top++] = q; }
            }
            if (n * 100 < w * h) continue;
            int at = 0;
            while (at < sizes.size() && sizes.get(at) >= n) at++;
            sizes.add(at, n);
            boxes.add(at, new Rectangle(x0 * step, y0 * step, (x1 - x0 + 1) * step, (y1 - y0 + 1) * step));
        }
        return boxes;
    }

    /** The face box grown by a factor around its centre, kept inside the image. */
    static Rectangle grow(Rectangle r, double f, BufferedImage img) {
        int w = (int) (r.width * f), h = (int) (r.height * f);
        Rectangle g = new Rectangle(r.x + r.width / 2 - w / 2, r.y + r.height / 2 - h / 2, w, h);
        return g.intersection(new Rectangle(img.getWidth(), img.getHeight()));
    }

    static BufferedImage copy(BufferedImage src, int w, int h) {
        return crop(src, new Rectangle(src.getWidth(), src.getHeight()), w, h);
    }

    /** The part r of src scaled to w x h, as plain RGB. */
    static BufferedImage crop(BufferedImage src, Rectangle r, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, r.x, r.y, r.x + r.width, r.y + r.height, null);
        g.dispose();
        return out;
    }

    static BufferedImage map(BufferedImage img, IntUnaryOperator f) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < px.length; i++) px[i] = f.applyAsInt(px[i] & 0xffffff);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    static int rgb(double r, double g, double b) {
        return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /** 3x3 box blur. */
    static BufferedImage blur(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w), out = new int[px.length];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -1; dy <= 1; dy++)
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int p = px[yy * w + xx];
                        r += p >> 16 & 255; g += p >> 8 & 255; b += p & 255; n++;
                    }
                out[y * w + x] = rgb(r / (double) n, g / (double) n, b / (double) n);
            }
        BufferedImage o = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        o.setRGB(0, 0, w, h, out, 0, w);
        return o;
    }

    /** A plain portrait: background, then per oval hair, a skin-tone oval face with eyes and mouth. */
    static BufferedImage portrait(int w, int h, Color bg, Color hair, Color skin, Rectangle... ovals) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        for (Rectangle oval : ovals) person(g, h, bg, hair, skin, oval);
        g.dispose();
        return img;
    }

    private static void person(Graphics2D g, int h, Color bg, Color hair, Color skin, Rectangle oval) {
        g.setColor(bg.darker());
        g.fillRoundRect(oval.x - oval.width / 2, oval.y + oval.height, oval.width * 2, h, oval.width / 2, oval.width / 2);
        g.setColor(hair);
        g.fillOval(oval.x - oval.width / 10, oval.y - oval.height / 8, oval.width * 6 / 5, oval.height * 4 / 5);
        g.setColor(skin);
        g.fillOval(oval.x, oval.y, oval.width, oval.height);
        g.setColor(hair.darker());
        int e = Math.max(2, oval.width / 10), ey = oval.y + oval.height * 2 / 5;
        g.fillOval(oval.x + oval.width * 3 / 10 - e / 2, ey, e, e);
        g.fillOval(oval.x + oval.width * 7 / 10 - e / 2, ey, e, e);
        g.setStroke(new BasicStroke(Math.max(1, e / 3f)));
        g.drawArc(oval.x + oval.width / 3, oval.y + oval.height * 3 / 5, oval.width / 3, oval.height / 6, 200, 140);
    }

    /** Face ovals of a generated picture, left to right: two side by side for a couple template, else one. */
    static Rectangle[] ovals(String name, int w, int h) {
        if (!name.startsWith("couple/")) return new Rectangle[]{oval(name, w, h)};
        int k = name.hashCode() & 0x7fffffff, ow = w * 3 / 10, oh = ow * 13 / 10, cy = h * (32 + k % 16) / 100;
        return new Rectangle[]{new Rectangle(w * 27 / 100 - ow / 2, cy - oh / 2, ow, oh), new Rectangle(w * 73 / 100 - ow / 2, cy - oh / 2, ow, oh)};
    }

    /** Face oval of a generated picture, placed by a hash of its name. */
    static Rectangle oval(String name, int w, int h) {
        int k = name.hashCode() & 0x7fffffff;
        int ow = w * (35 + k % 16) / 100, oh = ow * 13 / 10;
        int cx = w * (38 + k / 16 % 25) / 100, cy = h * (30 + k / 400 % 20) / 100;
        return new Rectangle(cx - ow / 2, cy - oh / 2, ow, oh);
    }

    /** A generated picture whose colours and face position come from a hash of its name. */
    static BufferedImage named(String name, int w, int h) {
        int k = name.hashCode() & 0x7fffffff;
        Color bg = Color.getHSBColor(0.3f + (k % 40) / 100f, 0.35f, 0.85f);
        int r = 150 + k / 7 % 100;
        Color skin = new Color(r, r * (66 + k / 3 % 14) / 100, r * (48 + k / 11 % 12) / 100);
        Color hair = new Color(20 + k / 13 % 70, 15 + k / 17 % 45, 10 + k / 19 % 30);
        return portrait(w, h, bg, hair, skin, ovals(name, w, h));
    }

    /** Baby: the two faces cropped alike, averaged, then softened, lightened and tinted by gender. */
    static BufferedImage baby(BufferedImage mother, BufferedImage father, boolean boy, int w, int h) {
        BufferedImage a = crop(mother, grow(face(mother), 1.6, mother), w, h);
        BufferedImage b = crop(father, grow(face(father), 1.6, father), w, h);
        int[] pa = a.getRGB(0, 0, w, h, null, 0, w), pb = b.getRGB(0, 0, w, h, null, 0, w);
        BufferedImage mix = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < pa.length; i++)
            pa[i] = rgb(((pa[i] >> 16 & 255) + (pb[i] >> 16 & 255)) / 2.0, ((pa[i] >> 8 & 255) + (pb[i] >> 8 & 255)) / 2.0,
                    ((pa[i] & 255) + (pb[i] & 255)) / 2.0);
        mix.setRGB(0, 0, w, h, pa, 0, w);
        return map(blur(blur(mix)), p -> rgb((p >> 16 & 255) * 0.85 + 40 + (boy ? 0 : 10),
                (p >> 8 & 255) * 0.85 + 40, (p & 255) * 0.85 + 40 + (boy ? 12 : 0)));
    }

    /** Change age: child softer and brighter, young more contrast, old grey and desaturated. */
    static BufferedImage age(BufferedImage img, String name) {
        BufferedImage sq = crop(img, grow(face(img), 1.8, img), 400, 400);
        switch (name) {
            case "child":
                return map(blur(blur(sq)), p -> rgb((p >> 16 & 255) * 0.8 + 55, (p >> 8 & 255) * 0.8 + 50, (p & 255) * 0.8 + 45));
            case "young":
                return map(sq, p -> rgb(((p >> 16 & 255) - 128) * 1.3 + 135, ((p >> 8 & 255) - 128) * 1.3 + 128, ((p & 255) - 128) * 1.3 + 125));
            case "old":
                return map(sq, p -> {
                    double l = 0.3 * (p >> 16 & 255) + 0.59 * (p >> 8 & 255) + 0.11 * (p & 255);
                    return rgb(0.15 * (p >> 16 & 255) + 0.6 * l + 30, 0.15 * (p >> 8 & 255) + 0.6 * l + 30, 0.15 * (p & 255) + 0.6 * l + 32);
                });
            default:
                throw new IllegalArgumentException("name " + name);
        }
    }

    /** Face swap: the upload's face boxes, left to right, drawn into the template's face ovals, left to right. */
    static BufferedImage swap(BufferedImage user, String template, int w, int h) {
        BufferedImage t = named(template, w, h);
        Rectangle[] ovals = ovals(template, w, h);
        List<Rectangle> faces = faces(user);
        if (ovals.length > 1) faces.sort(Comparator.comparingInt(r -> r.x)); // else the largest face
        Graphics2D g = t.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        for (int i = 0; i < Math.min(ovals.length, faces.size()); i++) {
            Rectangle o = ovals[i], f = faces.get(i);
            g.setClip(new Ellipse2D.Double(o.x, o.y, o.width, o.height));
            g.drawImage(user, o.x, o.y, o.x + o.width, o.y + o.height, f.x, f.y, f.x + f.width, f.y + f.height, null);
        }
        g.dispose();
        return t;
    }

    /** Face dance: 10 frames of 160x160 at 10 fps, zooming and swaying around the face, as mp4. */
    static byte[] dance(BufferedImage img) throws IOException {
        Rectangle f = face(img);
        int side = Math.min(Math.max(f.width, f.height) * 2, Math.min(img.getWidth(), img.getHeight()));
        File tmp = File.createTempFile("dance", ".mp4");
        try {
            AWTSequenceEncoder enc = AWTSequenceEncoder.createSequenceEncoder(tmp, 10);
            for (int i = 0; i < 10; i++) {
                double z = 1 - 0.3 * Math.sin(Math.PI * i / 9);
                int s = (int) (side * z), dx = (int) (side * 0.15 * Math.sin(2 * Math.PI * i / 10));
                int x = Math.max(0, Math.min(img.getWidth() - s, f.x + f.width / 2 - s / 2 + dx));
                int y = Math.max(0, Math.min(img.getHeight() - s, f.y + f.height / 2 - s / 2));
                enc.encodeImage(crop(img, new Rectangle(x, y, s, s), 160, 160));
            }
            enc.finish();
            return Files.readAllBytes(tmp.toPath());
        } finally {
            tmp.delete();
        }
    }

    /** Mean colour of the skin pixels in the face box. */
    static int faceColour(BufferedImage img) {
        Rectangle f = face(img);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = f.y; y < f.y + f.height; y++)
            for (int x = f.x; x < f.x + f.width; x++) {
                int p = img.getRGB(x, y);
                if (!skin(p)) continue;
                r += p >> 16 & 255; g += p >> 8 & 255; b += p & 255; n++;
            }
        return n == 0 ? 0 : rgb(r / (double) n, g / (double) n, b / (double) n);
    }

    /** Apparent age 1..90 from the face box: more texture, less colour and darker skin count as older. */
    static int apparentAge(BufferedImage img) {
        Rectangle f = face(img);
        double tex = 0, sat = 0, lum = 0;
        int n = 0;
        for (int y = f.y; y < f.y + f.height; y++)
            for (int x = f.x; x < f.x + f.width - 1; x++) {
                int p = img.getRGB(x, y), q = img.getRGB(x + 1, y);
                int r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
                double l = 0.3 * r + 0.59 * g + 0.11 * b;
                tex += Math.abs(l - (0.3 * (q >> 16 & 255) + 0.59 * (q >> 8 & 255) + 0.11 * (q & 255)));
                int mx = Math.max(r, Math.max(g, b));
                sat += mx == 0 ? 0 : (mx - Math.min(r, Math.min(g, b))) / (double) mx;
                lum += l;
                n++;
            }
        n = Math.max(n, 1);
        double score = 0.5 * Math.min(1, tex / n / 20) + 0.3 * (1 - Math.min(1, sat / n / 0.5)) + 0.2 * (1 - lum / n / 255);
        return 1 + (int) Math.round(89 * Math.max(0, Math.min(1, score)));
    }

    /** Face-pack item: the upload mixed with a hue picked by the item number and the pack seed. */
    static BufferedImage tint(BufferedImage img, int item, int seed) {
        int s = Math.min(480, Math.max(img.getWidth(), img.getHeight()));
        double k = (double) s / Math.max(img.getWidth(), img.getHeight());
        BufferedImage small = copy(img, (int) (img.getWidth() * k), (int) (img.getHeight() * k));
        Color c = Color.getHSBColor(((seed & 0xffff) / 65536f + item * 0.17f) % 1f, 0.8f, 1f);
        return map(small, p -> rgb((p >> 16 & 255) * 0.65 + c.getRed() * 0.35, (p >> 8 & 255) * 0.65 + c.getGreen() * 0.35,
                (p & 255) * 0.65 + c.getBlue() * 0.35));
    }
}
