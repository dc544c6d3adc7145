package com.obmedex.zefit4.utils;

/**
 * Spanish names of the places whose offsets {@link CityCountryTimeZoneUtil#timeZoneArray} holds.
 * Entry i is the place of {@link CityCountryENUtil#cityCountryArray} entry i, so its standard
 * offset is timeZoneArray[i]; the three arrays must keep the same length and order.
 */
public interface CityCountryESUtil {

    /**
     * "City, Country" in Spanish (e.g. "Ginebra, Suiza"), in the order of the English table. The one
     * comma separates city and country, which FormatUtil.checkSummerTime splits on; it looks
     * countries up by their English names, so it finds none of these. No entry contains '&',
     * and no entry is part of another, because the time zone screen joins search hits with '&'
     * and matches names with equals and contains. The comment after each entry gives its index
     * and offset.
     */
    String[] cityCountryArray = {
            "Abiyán, Costa de Marfil",                                     // 0 +00:00
            "Abu Dabi, Emiratos Árabes Unidos",                            // 1 +04:00
            "Acapulco, México",                                            // 2 -06:00
            "Acra, Ghana",                                                 // 3 +00:00
            "Acworth, Estados Unidos",                                     // 4 -05:00
            "Adak, Estados Unidos",                                        // 5 -10:00
            "Adamstown, Islas Pitcairn",                                   // 6 -08:00
            "Adís Abeba, Etiopía",                                         // 7 +03:00
            "Adelaida, Australia",                                         // 8 +09:30
            "Akureyri, Islandia",                                          // 9 +00:00
            "Alajuela, Costa Rica",                                        // 10 -06:00
            "Albuquerque, Estados Unidos",                                 // 11 -07:00
            "Alejandría, Egipto",                                          // 12 +02:00
            "Argel, Argelia",                                              // 13 +01:00
            "Alofi, Niue",                                                 // 14 -11:00
            "Alytus, Lituania",                                            // 15 +02:00
            "Ámsterdam, Países Bajos",                                     // 16 +01:00
            "Anabar, Nauru",                                               // 17 +12:00
            "Anádyr, Rusia",                                               // 18 +12:00
            "Anchorage, Estados Unidos",                                   // 19 -09:00
            "Angoche, Mozambique",                                         // 20 +02:00
            "Arad, Rumania",                                               // 21 +02:00
            "Arcángel, Rusia",                                             // 22 +03:00
            "Arlit, Níger",                                                // 23 +01:00
            "Arviat, Canadá",                                              // 24 -06:00
            "Asmara, Eritrea",                                             // 25 +03:00
            "Astracán, Rusia",                                             // 26 +04:00
            "Atlanta, Estados Unidos",                                     // 27 -05:00
            "Aveiro, Portugal",                                            // 28 +00:00
            "Babushkin, Rusia",                                            // 29 +08:00
            "Bac Ninh, Vietnam",                                           // 30 +07:00
            "Bad Ischl, Austria",                                          // 31 +01:00
            "Bafatá, Guinea-Bisáu",                                        // 32 +00:00
            "Bago, Birmania",                                              // 33 +06:30
            "Bangui, República Centroafricana",                            // 34 +01:00
            "Barcelona, España",                                           // 35 +01:00
            "Barcelona, Venezuela",                                        // 36 -04:00
            "Basseterre, San Cristóbal y Nieves",                          // 37 -04:00
            "Pekín, China",                                                // 38 +08:00
            "Beirut, Líbano",                                              // 39 +02:00
            "Belém, Brasil",                                               // 40 -03:00
            "Ciudad de Belice, Belice",                                    // 41 -06:00
            "Bellevue, Estados Unidos",                                    // 42 -08:00
            "Bellingham, Estados Unidos",                                  // 43 -08:00
            "Bennington, Estados Unidos",                                  // 44 -05:00
            "Berberati, República Centroafricana",                         // 45 +01:00
            "Berlín, Alemania",                                            // 46 +01:00
            "Billings, Estados Unidos",                                    // 47 -07:00
            "Biskek, Kirguistán",                                          // 48 +06:00
            "Bisáu, Guinea-Bisáu",                                         // 49 +00:00
            "Blacksburg, Estados Unidos",                                  // 50 -05:00
            "Blanc-Sablon, Canadá",                                        // 51 -04:00
            "Blantyre, Malaui",                                            // 52 +02:00
            "Boa Vista, Brasil",                                           // 53 -04:00
            "Bogotá, Colombia",                                            // 54 -05:00
            "Boise, Estados Unidos",                                       // 55 -07:00
            "Boma, República Democrática del Congo",                       // 56 +01:00
            "Boston, Estados Unidos",                                      // 57 -05:00
            "Botucatu, Brasil",                                            // 58 -03:00
            "Bouar, República Centroafricana",                             // 59 +01:00
            "Bovec, Eslovenia",                                            // 60 +01:00
            "Bras-Panon, Reunión",                                         // 61 +04:00
            "Brisbane, Australia",                                         // 62 +10:00
            "Broken Hill, Australia",                                      // 63 +09:30
            "Bruselas, Bélgica",                                           // 64 +01:00
            "Bucarest, Rumania",                                           // 65 +02:00
            "Budapest, Hungría",                                           // 66 +01:00
            "Buenos Aires, Argentina",                                     // 67 -03:00
            "Buyumbura, Burundi",                                          // 68 +02:00
            "Burnaby, Canadá",                                             // 69 -08:00
            "El Cairo, Egipto",                                            // 70 +02:00
            "Caldwell, Estados Unidos",                                    // 71 -07:00
            "Calgary, Canadá",                                             // 72 -07:00
            "Calliaqua, San Vicente y las Granadinas",                     // 73 -04:00
            "Cambridge, Inglaterra",                                       // 74 +00:00
            "Canberra, Australia",                                         // 75 +10:00
            "Cancún, México",                                              // 76 -05:00
            "Candidasa, Indonesia",                                        // 77 +08:00
            "Ciudad del Cabo, Sudáfrica",                                  // 78 +02:00
            "Caracas, Venezuela",                                          // 79 -04:00
            "Carcasona, Francia",                                          // 80 +01:00
            "Cardiff, Gales",                                              // 81 +00:00
            "Cascade, Isla Norfolk",                                       // 82 +11:00
            "Castries, Santa Lucía",                                       // 83 -04:00
            "Catamarca, Argentina",                                        // 84 -03:00
            "Catania, Italia",                                             // 85 +01:00
            "Cayena, Guayana Francesa",                                    // 86 -03:00
            "Celaya, México",                                              // 87 -06:00
            "Celje, Eslovenia",                                            // 88 +01:00
            "Chambersburg, Estados Unidos",                                // 89 -05:00
            "Chañaral, Chile",                                             // 90 -04:00
            "Charleston, Nueva Zelanda",                                   // 91 +12:00
            "Chengdu, China",                                              // 92 +08:00
            "Chennai, India",                                              // 93 +05:30
            "Chiang Mai, Tailandia",                                       // 94 +07:00
            "Chicago, Estados Unidos",                                     // 95 -06:00
            "Chimayó, Estados Unidos",                                     // 96 -07:00
            "Chisináu, Moldavia",                                          // 97 +02:00
            "Chitá, Rusia",                                                // 98 +09:00
            "Choibalsan, Mongolia",                                        // 99 +08:00
            "Chongqing, China",                                            // 100 +08:00
            "Christiansted, Islas Vírgenes de los Estados Unidos",         // 101 -04:00
            "Churchill, Australia",                                        // 102 +10:00
            "Ciudad Juárez, México",                                       // 103 -07:00
            "Cleveland, Estados Unidos",                                   // 104 -05:00
            "Cochabamba, Bolivia",                                         // 105 -04:00
            "Colombo, Sri Lanka",                                          // 106 +05:30
            "Colón, Panamá",                                               // 107 -05:00
            "Conakri, Guinea",                                             // 108 +00:00
            "Constantina, Argelia",                                        // 109 +01:00
            "Copenhague, Dinamarca",                                       // 110 +01:00
            "Cork, Irlanda",                                               // 111 +00:00
            "Corrales, Estados Unidos",                                    // 112 -07:00
            "Cotonú, Benín",                                               // 113 +01:00
            "Council Bluffs, Estados Unidos",                              // 114 -06:00
            "Coyah, Guinea",                                               // 115 +00:00
            "Cruzeiro do Sul, Brasil",                                     // 116 -05:00
            "Dakar, Senegal",                                              // 117 +00:00
            "Dalanzadgad, Mongolia",                                       // 118 +08:00
            "Dallas, Estados Unidos",                                      // 119 -06:00
            "Daly City, Estados Unidos",                                   // 120 -08:00
            "Damieta, Egipto",                                             // 121 +02:00
            "Danmarkshavn, Groenlandia",                                   // 122 +00:00
            "Dar es-Salam, Tanzania",                                      // 123 +03:00
            "Darwin, Australia",                                           // 124 +09:30
            "Davis, Antártida",                                            // 125 +07:00
            "Davis, Estados Unidos",                                       // 126 -08:00
            "Dawson Creek, Canadá",                                        // 127 -07:00
            "Del Rio, Estados Unidos",                                     // 128 -06:00
            "Denver, Estados Unidos",                                      // 129 -07:00
            "Detroit, Estados Unidos",                                     // 130 -05:00
            "Daca, Bangladés",                                             // 131 +06:00
            "Diego García, Territorio Británico del Océano Índico",        // 132 +06:00
            "Divo, Costa de Marfil",                                       // 133 +00:00
            "Yibuti, Yibuti",                                              // 134 +03:00
            "Dodoma, Tanzania",                                            // 135 +03:00
            "Doha, Catar",                                                 // 136 +03:00
            "Dolisie, Congo",                                              // 137 +01:00
            "Duala, Camerún",                                              // 138 +01:00
            "Dubái, Emiratos Árabes Unidos",                               // 139 +04:00
            "Dublín, Irlanda",                                             // 140 +00:00
            "Dungog, Australia",                                           // 141 +10:00
            "Dusambé, Tayikistán",                                         // 142 +05:00
            "Easton, Estados Unidos",                                      // 143 -05:00
            "Edimburgo, Escocia",                                          // 144 +00:00
            "Edmonton, Canadá",                                            // 145 -07:00
            "Efate, Vanuatu",                                              // 146 +11:00
            "Eirunepé, Brasil",                                            // 147 -05:00
            "El Paso, Estados Unidos",                                     // 148 -07:00
            "Escaldes-Engordany, Andorra",                                 // 149 +01:00
            "Eucla, Australia",                                            // 150 +08:45
            "Fakaofo, Tokelau",                                            // 151 +13:00
            "Feira de Santana, Brasil",                                    // 152 -03:00
            "Florencia, Italia",                                           // 153 +01:00
            "Fort Smith, Canadá",                                          // 154 -07:00
            "Fort-de-France, Martinica",                                   // 155 -04:00
            "Fortaleza, Brasil",                                           // 156 -03:00
            "Fortuna, Estados Unidos",                                     // 157 -08:00
            "Fráncfort, Alemania",                                         // 158 +01:00
            "Freetown, Sierra Leona",                                      // 159 +00:00
            "Fresno, Estados Unidos",                                      // 160 -08:00
            "Funchal, Portugal",                                           // 161 +00:00
            "Gaborone, Botsuana",                                          // 162 +02:00
            "Galveston, Estados Unidos",                                   // 163 -06:00
            "Garowe, Somalia",                                             // 164 +03:00
            "Gdansk, Polonia",                                             // 165 +01:00
            "Ginebra, Suiza",                                              // 166 +01:00
            "George Town, Islas Caimán",                                   // 167 -05:00
            "Georgetown, Guyana",                                          // 168 -04:00
            "Gibraltar, Gibraltar",                                        // 169 +01:00
            "Glace Bay, Canadá",                                           // 170 -04:00
            "Gotemburgo, Suecia",                                          // 171 +01:00
            "Granada, Nicaragua",                                          // 172 -06:00
            "Grytviken, Georgia del Sur",                                  // 173 -02:00
            "Ciudad de Guatemala, Guatemala",                              // 174 -06:00
            "Gunnedah, Australia",                                         // 175 +10:00
            "Gurnee, Estados Unidos",                                      // 176 -06:00
            "Guthrie, Estados Unidos",                                     // 177 -06:00
            "Hagerstown, Estados Unidos",                                  // 178 -05:00
            "Halifax, Canadá",                                             // 179 -04:00
            "Hamilton, Bermudas",                                          // 180 -04:00
            "Hammamet, Túnez",                                             // 181 +01:00
            "Hampton, Estados Unidos",                                     // 182 -05:00
            "Hanói, Vietnam",                                              // 183 +07:00
            "Happy Valley-Goose Bay, Canadá",                              // 184 -04:00
            "Harare, Zimbabue",                                            // 185 +02:00
            "Harbin, China",                                               // 186 +08:00
            "La Habana, Cuba",                                             // 187 -05:00
            "Hawaiian Gardens, Estados Unidos",                            // 188 -08:00
            "Hawalli, Kuwait",                                             // 189 +03:00
            "Hefei, China",                                                // 190 +08:00
            "Helsinki, Finlandia",                                         // 191 +02:00
            "Heraclión, Grecia",                                           // 192 +02:00
            "Hermosillo, México",                                          // 193 -07:00
            "Ciudad Ho Chi Minh, Vietnam",                                 // 194 +07:00
            "Hobart, Australia",                                           // 195 +10:00
            "Hong Kong, China",                                            // 196 +08:00
            "Honiara, Islas Salomón",                                      // 197 +11:00
            "Honolulu, Estados Unidos",                                    // 198 -10:00
            "Houston, Estados Unidos",                                     // 199 -06:00
            "Hue, Vietnam",                                                // 200 +07:00
            "Indianápolis, Estados Unidos",                                // 201 -05:00
            "Inuvik, Canadá",                                              // 202 -07:00
            "Iqaluit, Canadá",                                             // 203 -05:00
            "Ise, Japón",                                                  // 204 +09:00
            "Islamabad, Pakistán",                                         // 205 +05:00
            "Estambul, Turquía",                                           // 206 +03:00
            "Jajce, Bosnia y Herzegovina",                                 // 207 +01:00
            "Yakarta, Indonesia",                                          // 208 +07:00
            "Jamestown, Santa Elena",                                      // 209 +00:00
            "Jayapura, Indonesia",                                         // 210 +09:00
            "Yeda, Arabia Saudita",                                        // 211 +03:00
            "Jerusalén, Israel",                                           // 212 +02:00
            "Jinja, Uganda",                                               // 213 +03:00
            "Juneau, Estados Unidos",                                      // 214 -09:00
            "Kabul, Afganistán",                                           // 215 +04:30
            "Kaliningrado, Rusia",                                         // 216 +02:00
            "Kampala, Uganda",                                             // 217 +03:00
            "Kanton, Kiribati",                                            // 218 +13:00
            "Karachi, Pakistán",                                           // 219 +05:00
            "Karratha, Australia",                                         // 220 +08:00
            "Katmandú, Nepal",                                             // 221 +05:45
            "Kazán, Rusia",                                                // 222 +03:00
            "Jartum, Sudán",                                               // 223 +02:00
            "Kigali, Ruanda",                                              // 224 +02:00
            "Kingston, Jamaica",                                           // 225 -05:00
            "Kingston, Isla Norfolk",                                      // 226 +11:00
            "Kingstown, San Vicente y las Granadinas",                     // 227 -04:00
            "Kinsasa, República Democrática del Congo",                    // 228 +01:00
            "Kiritimati, Kiribati",                                        // 229 +14:00
            "Kirksville, Estados Unidos",                                  // 230 -06:00
            "Kokomo, Estados Unidos",                                      // 231 -05:00
            "Calcuta, India",                                              // 232 +05:30
            "Koror, Palaos",                                               // 233 +09:00
            "Kórsakov, Rusia",                                             // 234 +11:00
            "Cracovia, Polonia",                                           // 235 +01:00
            "Kralendijk, Bonaire",                                         // 236 -04:00
            "Krasnoyarsk, Rusia",                                          // 237 +07:00
            "Kuala Lumpur, Malasia",                                       // 238 +08:00
            "Kuching, Malasia",                                            // 239 +08:00
            "Ciudad de Kuwait, Kuwait",                                    // 240 +03:00
            "Kwajalein, Islas Marshall",                                   // 241 +12:00
            "Kyzyl-Kiya, Kirguistán",                                      // 242 +06:00
            "La Paz, Bolivia",                                             // 243 -04:00
            "La Rioja, Argentina",                                         // 244 -03:00
            "Lagos, Nigeria",                                              // 245 +01:00
            "Las Vegas, Estados Unidos",                                   // 246 -08:00
            "León, Nicaragua",                                             // 247 -06:00
            "Leonora, Australia",                                          // 248 +08:00
            "Libreville, Gabón",                                           // 249 +01:00
            "Lima, Perú",                                                  // 250 -05:00
            "Lismore, Australia",                                          // 251 +10:00
            "Liverpool, Inglaterra",                                       // 252 +00:00
            "Livingston, Guatemala",                                       // 253 -06:00
            "Liubliana, Eslovenia",                                        // 254 +01:00
            "Lomé, Togo",                                                  // 255 +00:00
            "Londres, Inglaterra",                                         // 256 +00:00
            "Longyearbyen, Noruega",                                       // 257 +01:00
            "Isla de Lord Howe, Australia",                                // 258 +10:30
            "Los Altos, Estados Unidos",                                   // 259 -08:00
            "Los Ángeles, Estados Unidos",                                 // 260 -08:00
            "Los Baños, Estados Unidos",                                   // 261 -08:00
            "Louisville, Estados Unidos",                                  // 262 -05:00
            "Isla Lulu, Emiratos Árabes Unidos",                           // 263 +04:00
            "Lund, Suecia",                                                // 264 +01:00
            "Lusaka, Zambia",                                              // 265 +02:00
            "Lusambo, República Democrática del Congo",                    // 266 +02:00
            "Luxemburgo, Luxemburgo",                                      // 267 +01:00
            "Lyon, Francia",                                               // 268 +01:00
            "Macao, China",                                                // 269 +08:00
            "Maceió, Brasil",                                              // 270 -03:00
            "Madang, Papúa Nueva Guinea",                                  // 271 +10:00
            "Madison, Estados Unidos",                                     // 272 -06:00
            "Mafeteng, Lesoto",                                            // 273 +02:00
            "Magadán, Rusia",                                              // 274 +11:00
            "Majuro, Islas Marshall",                                      // 275 +12:00
            "Macasar, Indonesia",                                          // 276 +08:00
            "Malabo, Guinea Ecuatorial",                                   // 277 +01:00
            "Malé, Maldivas",                                              // 278 +05:00
            "Malmö, Suecia",                                               // 279 +01:00
            "Mamoudzou, Mayotte",                                          // 280 +03:00
            "Managua, Nicaragua",                                          // 281 -06:00
            "Manama, Baréin",                                              // 282 +03:00
            "Manaos, Brasil",                                              // 283 -04:00
            "Manila, Filipinas",                                           // 284 +08:00
            "Maputo, Mozambique",                                          // 285 +02:00
            "Marblehead, Estados Unidos",                                  // 286 -05:00
            "Marib, Yemen",                                                // 287 +03:00
            "Marigot, San Martín",                                         // 288 -04:00
            "Marlborough, Inglaterra",                                     // 289 +00:00
            "Marsella, Francia",                                           // 290 +01:00
            "Maseru, Lesoto",                                              // 291 +02:00
            "Mata-Utu, Wallis y Futuna",                                   // 292 +12:00
            "Matamoros, México",                                           // 293 -06:00
            "Mawson, Antártida",                                           // 294 +05:00
            "Mazatenango, Guatemala",                                      // 295 -06:00
            "Mbabane, Esuatini",                                           // 296 +02:00
            "Base McMurdo, Antártida",                                     // 297 +12:00
            "La Meca, Arabia Saudita",                                     // 298 +03:00
            "Melbourne, Australia",                                        // 299 +10:00
            "Memphis, Estados Unidos",                                     // 300 -06:00
            "Mendoza, Argentina",                                          // 301 -03:00
            "Merced, Estados Unidos",                                      // 302 -08:00
            "Mérida, México",                                              // 303 -06:00
            "Merriam, Estados Unidos",                                     // 304 -06:00
            "Merzouga, Marruecos",                                         // 305 +01:00
            "Metlakatla, Estados Unidos",                                  // 306 -09:00
            "Mexicali, México",                                            // 307 -08:00
            "Ciudad de México, México",                                    // 308 -06:00
            "Miami, Estados Unidos",                                       // 309 -05:00
            "Milán, Italia",                                               // 310 +01:00
            "Milwaukee, Estados Unidos",                                   // 311 -06:00
            "Minatitlán, México",                                          // 312 -06:00
            "Mineápolis, Estados Unidos",                                  // 313 -06:00
            "Minsk, Bielorrusia",                                          // 314 +03:00
            "Mogadiscio, Somalia",                                         // 315 +03:00
            "Mónaco, Mónaco",                                              // 316 +01:00
            "Moncton, Canadá",                                             // 317 -04:00
            "Monrovia, Liberia",                                           // 318 +00:00
            "Monterey, Estados Unidos",                                    // 319 -08:00
            "Monterrey, México",                                           // 320 -06:00
            "Montevideo, Uruguay",                                         // 321 -03:00
            "Montreal, Canadá",                                            // 322 -05:00
            "Monze, Zambia",                                               // 323 +02:00
            "Morgantown, Estados Unidos",                                  // 324 -05:00
            "Moroni, Comoras",                                             // 325 +03:00
            "Moscú, Rusia",                                                // 326 +03:00
            "Mountain View, Estados Unidos",                               // 327 -08:00
            "Bombay, India",                                               // 328 +05:30
            "Múnich, Alemania",                                            // 329 +01:00
            "Mascate, Omán",                                               // 330 +04:00
            "Nairobi, Kenia",                                              // 331 +03:00
            "Nalaikh, Mongolia",                                           // 332 +08:00
            "Nanaimo, Canadá",                                             // 333 -08:00
            "Nápoles, Italia",                                             // 334 +01:00
            "Nashville, Estados Unidos",                                   // 335 -06:00
            "Nasáu, Bahamas",                                              // 336 -05:00
            "Natitingou, Benín",                                           // 337 +01:00
            "Nausori, Fiyi",                                               // 338 +12:00
            "Neum, Bosnia y Herzegovina",                                  // 339 +01:00
            "Nueva Delhi, India",                                          // 340 +05:30
            "Nueva Orleans, Estados Unidos",                               // 341 -06:00
            "New Ulm, Estados Unidos",                                     // 342 -06:00
            "Nueva York, Estados Unidos",                                  // 343 -05:00
            "Niamey, Níger",                                               // 344 +01:00
            "Nicosia, Chipre",                                             // 345 +02:00
            "Norfolk, Estados Unidos",                                     // 346 -05:00
            "North Pole, Estados Unidos",                                  // 347 -09:00
            "Nuakchot, Mauritania",                                        // 348 +00:00
            "Numea, Nueva Caledonia",                                      // 349 +11:00
            "Novato, Estados Unidos",                                      // 350 -08:00
            "Novosibirsk, Rusia",                                          // 351 +07:00
            "Nukualofa, Tonga",                                            // 352 +13:00
            "Oberá, Argentina",                                            // 353 -03:00
            "Oceanside, Estados Unidos",                                   // 354 -08:00
            "Ocosingo, México",                                            // 355 -06:00
            "Ogden, Estados Unidos",                                       // 356 -07:00
            "Oklahoma City, Estados Unidos",                               // 357 -06:00
            "Omaha, Estados Unidos",                                       // 358 -06:00
            "Omsk, Rusia",                                                 // 359 +06:00
            "Oral, Kazajistán",                                            // 360 +05:00
            "Oranjestad, Aruba",                                           // 361 -04:00
            "Osaka, Japón",                                                // 362 +09:00
            "Oslo, Noruega",                                               // 363 +01:00
            "Ottawa, Canadá",                                              // 364 -05:00
            "Uagadugú, Burkina Faso",                                      // 365 +00:00
            "Oxnard, Estados Unidos",                                      // 366 -08:00
            "Pago Pago, Samoa Americana",                                  // 367 -11:00
            "Parakou, Benín",                                              // 368 +01:00
            "Parintins, Brasil",                                           // 369 -04:00
            "Pasadena, Estados Unidos",                                    // 370 -08:00
            "Pavlodar, Kazajistán",                                        // 371 +05:00
            "Pawtucket, Estados Unidos",                                   // 372 -05:00
            "Paysandú, Uruguay",                                           // 373 -03:00
            "Peć, Kosovo",                                                 // 374 +01:00
            "Perm, Rusia",                                                 // 375 +05:00
            "Perth, Australia",                                            // 376 +08:00
            "Petaluma, Estados Unidos",                                    // 377 -08:00
            "Pétion-Ville, Haití",                                         // 378 -05:00
            "Petropávlovsk-Kamchatski, Rusia",                             // 379 +12:00
            "Filadelfia, Estados Unidos",                                  // 380 -05:00
            "Nom Pen, Camboya",                                            // 381 +07:00
            "Pie Town, Estados Unidos",                                    // 382 -07:00
            "Pittsburgh, Estados Unidos",                                  // 383 -05:00
            "Placentia, Estados Unidos",                                   // 384 -08:00
            "Plymouth, Montserrat",                                        // 385 -04:00
            "Podgorica, Montenegro",                                       // 386 +01:00
            "Poindimié, Nueva Caledonia",                                  // 387 +11:00
            "Ponta Delgada, Portugal",                                     // 388 -01:00
            "Pontianak, Indonesia",                                        // 389 +07:00
            "Port Louis, Mauricio",                                        // 390 +04:00
            "Port Moresby, Papúa Nueva Guinea",                            // 391 +10:00
            "Puerto Príncipe, Haití",                                      // 392 -05:00
            "Port-aux-Français, Tierras Australes y Antárticas Francesas", // 393 +05:00
            "Portland, Estados Unidos",                                    // 394 -08:00
            "Porto Velho, Brasil",                                         // 395 -04:00
            "Porto Novo, Benín",                                           // 396 +01:00
            "Praga, República Checa",                                      // 397 +01:00
            "Praia, Cabo Verde",                                           // 398 -01:00
            "Pristina, Kosovo",                                            // 399 +01:00
            "Puerto Ayora, Ecuador",                                       // 400 -06:00
            "Puerto Baquerizo Moreno, Ecuador",                            // 401 -06:00
            "Pionyang, Corea del Norte",                                   // 402 +08:30
            "Qingdao, China",                                              // 403 +08:00
            "Quebec, Canadá",                                              // 404 -05:00
            "Quetzaltenango, Guatemala",                                   // 405 -06:00
            "Quibdó, Colombia",                                            // 406 -05:00
            "Quinhamel, Guinea-Bisáu",                                     // 407 +00:00
            "Racine, Estados Unidos",                                      // 408 -06:00
            "Ramree, Birmania",                                            // 409 +06:30
            "Rankin Inlet, Canadá",                                        // 410 -06:00
            "Rarotonga, Islas Cook",                                       // 411 -10:00
            "Recife, Brasil",                                              // 412 -03:00
            "Redding, Estados Unidos",                                     // 413 -08:00
            "Regina, Canadá",                                              // 414 -06:00
            "Resolute, Canadá",                                            // 415 -06:00
            "Reikiavik, Islandia",                                         // 416 +00:00
            "Riga, Letonia",                                               // 417 +02:00
            "Rikitea, Polinesia Francesa",                                 // 418 -09:00
            "Ringwood, Inglaterra",                                        // 419 +00:00
            "Rio Branco, Brasil",                                          // 420 -05:00
            "Río de Janeiro, Brasil",                                      // 421 -03:00
            "Riad, Arabia Saudita",                                        // 422 +03:00
            "Road Town, Islas Vírgenes Británicas",                        // 423 -04:00
            "Roma, Italia",                                                // 424 +01:00
            "Roseau, Dominica",                                            // 425 -04:00
            "Rothera, Antártida",                                          // 426 -03:00
            "Saint-Louis, Senegal",                                        // 427 +00:00
            "Saint-Pierre, Reunión",                                       // 428 +04:00
            "Saint-Pierre, San Pedro y Miquelón",                          // 429 -03:00
            "Saipán, Islas Marianas del Norte",                            // 430 +10:00
            "Salida, Estados Unidos",                                      // 431 -07:00
            "Salihli, Turquía",                                            // 432 +03:00
            "Salmiya, Kuwait",                                             // 433 +03:00
            "Salo, Finlandia",                                             // 434 +02:00
            "Samara, Rusia",                                               // 435 +04:00
            "Samarcanda, Uzbekistán",                                      // 436 +05:00
            "San Antonio, Estados Unidos",                                 // 437 -06:00
            "San Bernardino, Estados Unidos",                              // 438 -08:00
            "San Bruno, Estados Unidos",                                   // 439 -08:00
            "San Diego, Estados Unidos",                                   // 440 -08:00
            "San Felipe, México",                                          // 441 -08:00
            "San Francisco, Estados Unidos",                               // 442 -08:00
            "San José, Costa Rica",                                        // 443 -06:00
            "San Juan de los Morros, Venezuela",                           // 444 -04:00
            "San Juan, Puerto Rico",                                       // 445 -04:00
            "San Luis Obispo, Estados Unidos",                             // 446 -08:00
            "San Luis Potosí, México",                                     // 447 -06:00
            "San Marcos, Estados Unidos",                                  // 448 -06:00
            "San Marino, San Marino",                                      // 449 +01:00
            "San Martín, Estados Unidos",                                  // 450 -08:00
            "San Mateo, Estados Unidos",                                   // 451 -08:00
            "San Miguel, Estados Unidos",                                  // 452 -08:00
            "San Pablo, Estados Unidos",                                   // 453 -08:00
            "San Pedro Sula, Honduras",                                    // 454 -06:00
            "San Salvador de Jujuy, Argentina",                            // 455 -03:00
            "Saná, Yemen",                                                 // 456 +03:00
            "Santa Ana, Estados Unidos",                                   // 457 -08:00
            "Santa Bárbara, Estados Unidos",                               // 458 -08:00
            "Santa Cruz de la Sierra, Bolivia",                            // 459 -04:00
            "Santa Fe, Argentina",                                         // 460 -03:00
            "Santiago, Chile",                                             // 461 -04:00
            "Santo Domingo, República Dominicana",                         // 462 -04:00
            "São Paulo, Brasil",                                           // 463 -03:00
            "Santo Tomé, Santo Tomé y Príncipe",                           // 464 +00:00
            "Sarajevo, Bosnia y Herzegovina",                              // 465 +01:00
            "Saskatoon, Canadá",                                           // 466 -06:00
            "Seattle, Estados Unidos",                                     // 467 -08:00
            "Seúl, Corea del Sur",                                         // 468 +09:00
            "Seria, Brunéi",                                               // 469 +08:00
            "Shanghái, China",                                             // 470 +08:00
            "Shenzhen, China",                                             // 471 +08:00
            "Sheridan, Estados Unidos",                                    // 472 -07:00
            "Singapur, Singapur",                                          // 473 +08:00
            "Sioux City, Estados Unidos",                                  // 474 -06:00
            "Sitka, Estados Unidos",                                       // 475 -09:00
            "Skopie, Macedonia del Norte",                                 // 476 +01:00
            "Sofía, Bulgaria",                                             // 477 +02:00
            "Spearfish, Estados Unidos",                                   // 478 -07:00
            "Saint Helier, Jersey",                                        // 479 +00:00
            "St. Anthony, Canadá",                                         // 480 -03:30
            "St. John's, Canadá",                                          // 481 -03:30
            "San Luis, Estados Unidos",                                    // 482 -06:00
            "Stávropol, Rusia",                                            // 483 +03:00
            "Stellarton, Canadá",                                          // 484 -04:00
            "Estocolmo, Suecia",                                           // 485 +01:00
            "Stockton, Estados Unidos",                                    // 486 -08:00
            "Stratford, Nueva Zelanda",                                    // 487 +12:00
            "Sturgis, Estados Unidos",                                     // 488 -07:00
            "Sídney, Australia",                                           // 489 +10:00
            "Syowa, Antártida",                                            // 490 +03:00
            "Taiarapu-Est, Polinesia Francesa",                            // 491 -10:00
            "Taiohae, Polinesia Francesa",                                 // 492 -09:30
            "Taipéi, Taiwán",                                              // 493 +08:00
            "Tallin, Estonia",                                             // 494 +02:00
            "Tarawa, Kiribati",                                            // 495 +12:00
            "Taskent, Uzbekistán",                                         // 496 +05:00
            "Tiflis, Georgia",                                             // 497 +04:00
            "Tegucigalpa, Honduras",                                       // 498 -06:00
            "Teherán, Irán",                                               // 499 +03:30
            "Teseney, Eritrea",                                            // 500 +03:00
            "Texarkana, Estados Unidos",                                   // 501 -06:00
            "Thakhek, Laos",                                               // 502 +07:00
            "The Valley, Anguila",                                         // 503 -04:00
            "Tesalónica, Grecia",                                          // 504 +02:00
            "Timbu, Bután",                                                // 505 +06:00
            "Tianguá, Brasil",                                             // 506 -03:00
            "Ticonderoga, Estados Unidos",                                 // 507 -05:00
            "Tieling, China",                                              // 508 +08:00
            "Tijuana, México",                                             // 509 -08:00
            "Tirana, Albania",                                             // 510 +01:00
            "Tokio, Japón",                                                // 511 +09:00
            "Toluca, México",                                              // 512 -06:00
            "Toronto, Canadá",                                             // 513 -05:00
            "Torreón, México",                                             // 514 -06:00
            "Toulouse, Francia",                                           // 515 +01:00
            "Triesen, Liechtenstein",                                      // 516 +01:00
            "Trípoli, Libia",                                              // 517 +02:00
            "Tubarão, Brasil",                                             // 518 -03:00
            "Túnez, Túnez",                                                // 519 +01:00
            "Turín, Italia",                                               // 520 +01:00
            "Tutong, Brunéi",                                              // 521 +08:00
            "Tiukalinsk, Rusia",                                           // 522 +06:00
            "Uberlândia, Brasil",                                          // 523 -03:00
            "Uíge, Angola",                                                // 524 +01:00
            "Ukiah, Estados Unidos",                                       // 525 -08:00
            "Ulcinj, Montenegro",                                          // 526 +01:00
            "Vacaville, Estados Unidos",                                   // 527 -08:00
            "Vaduz, Liechtenstein",                                        // 528 +01:00
            "Valencia, España",                                            // 529 +01:00
            "Valledupar, Colombia",                                        // 530 -05:00
            "Vánino, Rusia",                                               // 531 +10:00
            "Viena, Austria",                                              // 532 +01:00
            "Vientián, Laos",                                              // 533 +07:00
            "Vilna, Lituania",                                             // 534 +02:00
            "Vineland, Estados Unidos",                                    // 535 -05:00
            "Vladivostok, Rusia",                                          // 536 +10:00
            "Volgogrado, Rusia",                                           // 537 +03:00
            "Vostok, Antártida",                                           // 538 +06:00
            "Waitangi, Nueva Zelanda",                                     // 539 +12:45
            "Walla Walla, Estados Unidos",                                 // 540 -08:00
            "Varsovia, Polonia",                                           // 541 +01:00
            "Washington D. C., Estados Unidos",                            // 542 -05:00
            "Wellington, Nueva Zelanda",                                   // 543 +12:00
            "Whistler, Canadá",                                            // 544 -08:00
            "Willemstad, Curazao",                                         // 545 -04:00
            "Winnipeg, Canadá",                                            // 546 -06:00
            "Breslavia, Polonia",                                          // 547 +01:00
            "Xalapa, México",                                              // 548 -06:00
            "Yakutat, Estados Unidos",                                     // 549 -09:00
            "Yakutsk, Rusia",                                              // 550 +09:00
            "Yamusukro, Costa de Marfil",                                  // 551 +00:00
            "Rangún, Birmania",                                            // 552 +06:30
            "Yaundé, Camerún",                                             // 553 +01:00
            "Ekaterimburgo, Rusia",                                        // 554 +05:00
            "Yellowknife, Canadá",                                         // 555 -07:00
            "Ereván, Armenia",                                             // 556 +04:00
            "Yuzhno-Sajalinsk, Rusia",                                     // 557 +11:00
            "Zagreb, Croacia",                                             // 558 +01:00
            "Zúrich, Suiza"                                                // 559 +01:00
    };
}
