#version 150

uniform sampler2D Sampler0;
uniform vec3 DissolveOrigin;
uniform float DissolveProgress;
uniform float DissolveTime;

in vec3 cameraPos;
in vec4 vertexColor;
in vec2 texCoord0;

out vec4 fragColor;

void main() {
    // Gone from the feet up as the progress grows, the edge frayed by a grain that drifts with time.
    float height = (cameraPos.y - DissolveOrigin.y) / 1.8;
    float grain = fract(sin(dot(floor(cameraPos * 16.0), vec3(12.9898, 78.233, 37.719)) + DissolveTime) * 43758.5453);
    vec4 color = texture(Sampler0, texCoord0) * vertexColor;
    if (height + 0.3 * grain < DissolveProgress * 1.3 || color.a < 0.1) {
        discard;
    }
    fragColor = color;
}
