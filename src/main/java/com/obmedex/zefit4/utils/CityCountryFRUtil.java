package com.obmedex.zefit4.utils;

/**
 * French names of the places whose offsets {@link CityCountryTimeZoneUtil#timeZoneArray} holds.
 * Entry i is the place of {@link CityCountryENUtil#cityCountryArray} entry i, so its standard
 * offset is timeZoneArray[i]; the three arrays must keep the same length and order.
 */
public interface CityCountryFRUtil {

    /**
     * "City, Country" in French (e.g. "Genève, Suisse"), in the order of the English table. The one
     * comma separates city and country, which FormatUtil.checkSummerTime splits on; it looks
     * countries up by their English names, so it finds none of these. No entry contains '&',
     * and no entry is part of another, because the time zone screen joins search hits with '&'
     * and matches names with equals and contains. The comment after each entry gives its index
     * and offset.
     */
    String[] cityCountryArray = {
            "Abidjan, Côte d'Ivoire",                                         // 0 +00:00
            "Abou Dhabi, Émirats arabes unis",                                // 1 +04:00
            "Acapulco, Mexique",                                              // 2 -06:00
            "Accra, Ghana",                                                   // 3 +00:00
            "Acworth, États-Unis",                                            // 4 -05:00
            "Adak, États-Unis",                                               // 5 -10:00
            "Adamstown, Îles Pitcairn",                                       // 6 -08:00
            "Addis-Abeba, Éthiopie",                                          // 7 +03:00
            "Adélaïde, Australie",                                            // 8 +09:30
            "Akureyri, Islande",                                              // 9 +00:00
            "Alajuela, Costa Rica",                                           // 10 -06:00
            "Albuquerque, États-Unis",                                        // 11 -07:00
            "Alexandrie, Égypte",                                             // 12 +02:00
            "Alger, Algérie",                                                 // 13 +01:00
            "Alofi, Niue",                                                    // 14 -11:00
            "Alytus, Lituanie",                                               // 15 +02:00
            "Amsterdam, Pays-Bas",                                            // 16 +01:00
            "Anabar, Nauru",                                                  // 17 +12:00
            "Anadyr, Russie",                                                 // 18 +12:00
            "Anchorage, États-Unis",                                          // 19 -09:00
            "Angoche, Mozambique",                                            // 20 +02:00
            "Arad, Roumanie",                                                 // 21 +02:00
            "Arkhangelsk, Russie",                                            // 22 +03:00
            "Arlit, Niger",                                                   // 23 +01:00
            "Arviat, Canada",                                                 // 24 -06:00
            "Asmara, Érythrée",                                               // 25 +03:00
            "Astrakhan, Russie",                                              // 26 +04:00
            "Atlanta, États-Unis",                                            // 27 -05:00
            "Aveiro, Portugal",                                               // 28 +00:00
            "Babouchkine, Russie",                                            // 29 +08:00
            "Bac Ninh, Vietnam",                                              // 30 +07:00
            "Bad Ischl, Autriche",                                            // 31 +01:00
            "Bafatá, Guinée-Bissau",                                          // 32 +00:00
            "Bago, Birmanie",                                                 // 33 +06:30
            "Bangui, République centrafricaine",                              // 34 +01:00
            "Barcelone, Espagne",                                             // 35 +01:00
            "Barcelona, Venezuela",                                           // 36 -04:00
            "Basseterre, Saint-Christophe-et-Niévès",                         // 37 -04:00
            "Pékin, Chine",                                                   // 38 +08:00
            "Beyrouth, Liban",                                                // 39 +02:00
            "Belém, Brésil",                                                  // 40 -03:00
            "Belize City, Belize",                                            // 41 -06:00
            "Bellevue, États-Unis",                                           // 42 -08:00
            "Bellingham, États-Unis",                                         // 43 -08:00
            "Bennington, États-Unis",                                         // 44 -05:00
            "Berbérati, République centrafricaine",                           // 45 +01:00
            "Berlin, Allemagne",                                              // 46 +01:00
            "Billings, États-Unis",                                           // 47 -07:00
            "Bichkek, Kirghizistan",                                          // 48 +06:00
            "Bissau, Guinée-Bissau",                                          // 49 +00:00
            "Blacksburg, États-Unis",                                         // 50 -05:00
            "Blanc-Sablon, Canada",                                           // 51 -04:00
            "Blantyre, Malawi",                                               // 52 +02:00
            "Boa Vista, Brésil",                                              // 53 -04:00
            "Bogota, Colombie",                                               // 54 -05:00
            "Boise, États-Unis",                                              // 55 -07:00
            "Boma, République démocratique du Congo",                         // 56 +01:00
            "Boston, États-Unis",                                             // 57 -05:00
            "Botucatu, Brésil",                                               // 58 -03:00
            "Bouar, République centrafricaine",                               // 59 +01:00
            "Bovec, Slovénie",                                                // 60 +01:00
            "Bras-Panon, La Réunion",                                         // 61 +04:00
            "Brisbane, Australie",                                            // 62 +10:00
            "Broken Hill, Australie",                                         // 63 +09:30
            "Bruxelles, Belgique",                                            // 64 +01:00
            "Bucarest, Roumanie",                                             // 65 +02:00
            "Budapest, Hongrie",                                              // 66 +01:00
            "Buenos Aires, Argentine",                                        // 67 -03:00
            "Bujumbura, Burundi",                                             // 68 +02:00
            "Burnaby, Canada",                                                // 69 -08:00
            "Le Caire, Égypte",                                               // 70 +02:00
            "Caldwell, États-Unis",                                           // 71 -07:00
            "Calgary, Canada",                                                // 72 -07:00
            "Calliaqua, Saint-Vincent-et-les-Grenadines",                     // 73 -04:00
            "Cambridge, Angleterre",                                          // 74 +00:00
            "Canberra, Australie",                                            // 75 +10:00
            "Cancún, Mexique",                                                // 76 -05:00
            "Candidasa, Indonésie",                                           // 77 +08:00
            "Le Cap, Afrique du Sud",                                         // 78 +02:00
            "Caracas, Venezuela",                                             // 79 -04:00
            "Carcassonne, France",                                            // 80 +01:00
            "Cardiff, Pays de Galles",                                        // 81 +00:00
            "Cascade, Île Norfolk",                                           // 82 +11:00
            "Castries, Sainte-Lucie",                                         // 83 -04:00
            "Catamarca, Argentine",                                           // 84 -03:00
            "Catane, Italie",                                                 // 85 +01:00
            "Cayenne, Guyane",                                                // 86 -03:00
            "Celaya, Mexique",                                                // 87 -06:00
            "Celje, Slovénie",                                                // 88 +01:00
            "Chambersburg, États-Unis",                                       // 89 -05:00
            "Chañaral, Chili",                                                // 90 -04:00
            "Charleston, Nouvelle-Zélande",                                   // 91 +12:00
            "Chengdu, Chine",                                                 // 92 +08:00
            "Chennai, Inde",                                                  // 93 +05:30
            "Chiang Mai, Thaïlande",                                          // 94 +07:00
            "Chicago, États-Unis",                                            // 95 -06:00
            "Chimayo, États-Unis",                                            // 96 -07:00
            "Chișinău, Moldavie",                                             // 97 +02:00
            "Tchita, Russie",                                                 // 98 +09:00
            "Choibalsan, Mongolie",                                           // 99 +08:00
            "Chongqing, Chine",                                               // 100 +08:00
            "Christiansted, Îles Vierges des États-Unis",                     // 101 -04:00
            "Churchill, Australie",                                           // 102 +10:00
            "Ciudad Juárez, Mexique",                                         // 103 -07:00
            "Cleveland, États-Unis",                                          // 104 -05:00
            "Cochabamba, Bolivie",                                            // 105 -04:00
            "Colombo, Sri Lanka",                                             // 106 +05:30
            "Colón, Panama",                                                  // 107 -05:00
            "Conakry, Guinée",                                                // 108 +00:00
            "Constantine, Algérie",                                           // 109 +01:00
            "Copenhague, Danemark",                                           // 110 +01:00
            "Cork, Irlande",                                                  // 111 +00:00
            "Corrales, États-Unis",                                           // 112 -07:00
            "Cotonou, Bénin",                                                 // 113 +01:00
            "Council Bluffs, États-Unis",                                     // 114 -06:00
            "Coyah, Guinée",                                                  // 115 +00:00
            "Cruzeiro do Sul, Brésil",                                        // 116 -05:00
            "Dakar, Sénégal",                                                 // 117 +00:00
            "Dalanzadgad, Mongolie",                                          // 118 +08:00
            "Dallas, États-Unis",                                             // 119 -06:00
            "Daly City, États-Unis",                                          // 120 -08:00
            "Damiette, Égypte",                                               // 121 +02:00
            "Danmarkshavn, Groenland",                                        // 122 +00:00
            "Dar es Salam, Tanzanie",                                         // 123 +03:00
            "Darwin, Australie",                                              // 124 +09:30
            "Davis, Antarctique",                                             // 125 +07:00
            "Davis, États-Unis",                                              // 126 -08:00
            "Dawson Creek, Canada",                                           // 127 -07:00
            "Del Rio, États-Unis",                                            // 128 -06:00
            "Denver, États-Unis",                                             // 129 -07:00
            "Détroit, États-Unis",                                            // 130 -05:00
            "Dacca, Bangladesh",                                              // 131 +06:00
            "Diego Garcia, Territoire britannique de l'océan Indien",         // 132 +06:00
            "Divo, Côte d'Ivoire",                                            // 133 +00:00
            "Djibouti, Djibouti",                                             // 134 +03:00
            "Dodoma, Tanzanie",                                               // 135 +03:00
            "Doha, Qatar",                                                    // 136 +03:00
            "Dolisie, Congo",                                                 // 137 +01:00
            "Douala, Cameroun",                                               // 138 +01:00
            "Dubaï, Émirats arabes unis",                                     // 139 +04:00
            "Dublin, Irlande",                                                // 140 +00:00
            "Dungog, Australie",                                              // 141 +10:00
            "Douchanbé, Tadjikistan",                                         // 142 +05:00
            "Easton, États-Unis",                                             // 143 -05:00
            "Édimbourg, Écosse",                                              // 144 +00:00
            "Edmonton, Canada",                                               // 145 -07:00
            "Éfaté, Vanuatu",                                                 // 146 +11:00
            "Eirunepé, Brésil",                                               // 147 -05:00
            "El Paso, États-Unis",                                            // 148 -07:00
            "Escaldes-Engordany, Andorre",                                    // 149 +01:00
            "Eucla, Australie",                                               // 150 +08:45
            "Fakaofo, Tokelau",                                               // 151 +13:00
            "Feira de Santana, Brésil",                                       // 152 -03:00
            "Florence, Italie",                                               // 153 +01:00
            "Fort Smith, Canada",                                             // 154 -07:00
            "Fort-de-France, Martinique",                                     // 155 -04:00
            "Fortaleza, Brésil",                                              // 156 -03:00
            "Fortuna, États-Unis",                                            // 157 -08:00
            "Francfort, Allemagne",                                           // 158 +01:00
            "Freetown, Sierra Leone",                                         // 159 +00:00
            "Fresno, États-Unis",                                             // 160 -08:00
            "Funchal, Portugal",                                              // 161 +00:00
            "Gaborone, Botswana",                                             // 162 +02:00
            "Galveston, États-Unis",                                          // 163 -06:00
            "Garoowe, Somalie",                                               // 164 +03:00
            "Gdańsk, Pologne",                                                // 165 +01:00
            "Genève, Suisse",                                                 // 166 +01:00
            "George Town, Îles Caïmans",                                      // 167 -05:00
            "Georgetown, Guyana",                                             // 168 -04:00
            "Gibraltar, Gibraltar",                                           // 169 +01:00
            "Glace Bay, Canada",                                              // 170 -04:00
            "Göteborg, Suède",                                                // 171 +01:00
            "Granada, Nicaragua",                                             // 172 -06:00
            "Grytviken, Géorgie du Sud",                                      // 173 -02:00
            "Guatemala, Guatemala",                                           // 174 -06:00
            "Gunnedah, Australie",                                            // 175 +10:00
            "Gurnee, États-Unis",                                             // 176 -06:00
            "Guthrie, États-Unis",                                            // 177 -06:00
            "Hagerstown, États-Unis",                                         // 178 -05:00
            "Halifax, Canada",                                                // 179 -04:00
            "Hamilton, Bermudes",                                             // 180 -04:00
            "Hammamet, Tunisie",                                              // 181 +01:00
            "Hampton, États-Unis",                                            // 182 -05:00
            "Hanoï, Vietnam",                                                 // 183 +07:00
            "Happy Valley-Goose Bay, Canada",                                 // 184 -04:00
            "Harare, Zimbabwe",                                               // 185 +02:00
            "Harbin, Chine",                                                  // 186 +08:00
            "La Havane, Cuba",                                                // 187 -05:00
            "Hawaiian Gardens, États-Unis",                                   // 188 -08:00
            "Hawalli, Koweït",                                                // 189 +03:00
            "Hefei, Chine",                                                   // 190 +08:00
            "Helsinki, Finlande",                                             // 191 +02:00
            "Héraklion, Grèce",                                               // 192 +02:00
            "Hermosillo, Mexique",                                            // 193 -07:00
            "Hô Chi Minh-Ville, Vietnam",                                     // 194 +07:00
            "Hobart, Australie",                                              // 195 +10:00
            "Hong Kong, Chine",                                               // 196 +08:00
            "Honiara, Îles Salomon",                                          // 197 +11:00
            "Honolulu, États-Unis",                                           // 198 -10:00
            "Houston, États-Unis",                                            // 199 -06:00
            "Hué, Vietnam",                                                   // 200 +07:00
            "Indianapolis, États-Unis",                                       // 201 -05:00
            "Inuvik, Canada",                                                 // 202 -07:00
            "Iqaluit, Canada",                                                // 203 -05:00
            "Ise, Japon",                                                     // 204 +09:00
            "Islamabad, Pakistan",                                            // 205 +05:00
            "Istanbul, Turquie",                                              // 206 +03:00
            "Jajce, Bosnie-Herzégovine",                                      // 207 +01:00
            "Jakarta, Indonésie",                                             // 208 +07:00
            "Jamestown, Sainte-Hélène",                                       // 209 +00:00
            "Jayapura, Indonésie",                                            // 210 +09:00
            "Djeddah, Arabie saoudite",                                       // 211 +03:00
            "Jérusalem, Israël",                                              // 212 +02:00
            "Jinja, Ouganda",                                                 // 213 +03:00
            "Juneau, États-Unis",                                             // 214 -09:00
            "Kaboul, Afghanistan",                                            // 215 +04:30
            "Kaliningrad, Russie",                                            // 216 +02:00
            "Kampala, Ouganda",                                               // 217 +03:00
            "Kanton, Kiribati",                                               // 218 +13:00
            "Karachi, Pakistan",                                              // 219 +05:00
            "Karratha, Australie",                                            // 220 +08:00
            "Katmandou, Népal",                                               // 221 +05:45
            "Kazan, Russie",                                                  // 222 +03:00
            "Khartoum, Soudan",                                               // 223 +02:00
            "Kigali, Rwanda",                                                 // 224 +02:00
            "Kingston, Jamaïque",                                             // 225 -05:00
            "Kingston, Île Norfolk",                                          // 226 +11:00
            "Kingstown, Saint-Vincent-et-les-Grenadines",                     // 227 -04:00
            "Kinshasa, République démocratique du Congo",                     // 228 +01:00
            "Kiritimati, Kiribati",                                           // 229 +14:00
            "Kirksville, États-Unis",                                         // 230 -06:00
            "Kokomo, États-Unis",                                             // 231 -05:00
            "Calcutta, Inde",                                                 // 232 +05:30
            "Koror, Palaos",                                                  // 233 +09:00
            "Korsakov, Russie",                                               // 234 +11:00
            "Cracovie, Pologne",                                              // 235 +01:00
            "Kralendijk, Bonaire",                                            // 236 -04:00
            "Krasnoïarsk, Russie",                                            // 237 +07:00
            "Kuala Lumpur, Malaisie",                                         // 238 +08:00
            "Kuching, Malaisie",                                              // 239 +08:00
            "Koweït City, Koweït",                                            // 240 +03:00
            "Kwajalein, Îles Marshall",                                       // 241 +12:00
            "Kyzyl-Kiya, Kirghizistan",                                       // 242 +06:00
            "La Paz, Bolivie",                                                // 243 -04:00
            "La Rioja, Argentine",                                            // 244 -03:00
            "Lagos, Nigeria",                                                 // 245 +01:00
            "Las Vegas, États-Unis",                                          // 246 -08:00
            "León, Nicaragua",                                                // 247 -06:00
            "Leonora, Australie",                                             // 248 +08:00
            "Libreville, Gabon",                                              // 249 +01:00
            "Lima, Pérou",                                                    // 250 -05:00
            "Lismore, Australie",                                             // 251 +10:00
            "Liverpool, Angleterre",                                          // 252 +00:00
            "Livingston, Guatemala",                                          // 253 -06:00
            "Ljubljana, Slovénie",                                            // 254 +01:00
            "Lomé, Togo",                                                     // 255 +00:00
            "Londres, Angleterre",                                            // 256 +00:00
            "Longyearbyen, Norvège",                                          // 257 +01:00
            "Île Lord Howe, Australie",                                       // 258 +10:30
            "Los Altos, États-Unis",                                          // 259 -08:00
            "Los Angeles, États-Unis",                                        // 260 -08:00
            "Los Banos, États-Unis",                                          // 261 -08:00
            "Louisville, États-Unis",                                         // 262 -05:00
            "Île Lulu, Émirats arabes unis",                                  // 263 +04:00
            "Lund, Suède",                                                    // 264 +01:00
            "Lusaka, Zambie",                                                 // 265 +02:00
            "Lusambo, République démocratique du Congo",                      // 266 +02:00
            "Luxembourg, Luxembourg",                                         // 267 +01:00
            "Lyon, France",                                                   // 268 +01:00
            "Macao, Chine",                                                   // 269 +08:00
            "Maceió, Brésil",                                                 // 270 -03:00
            "Madang, Papouasie-Nouvelle-Guinée",                              // 271 +10:00
            "Madison, États-Unis",                                            // 272 -06:00
            "Mafeteng, Lesotho",                                              // 273 +02:00
            "Magadan, Russie",                                                // 274 +11:00
            "Majuro, Îles Marshall",                                          // 275 +12:00
            "Makassar, Indonésie",                                            // 276 +08:00
            "Malabo, Guinée équatoriale",                                     // 277 +01:00
            "Malé, Maldives",                                                 // 278 +05:00
            "Malmö, Suède",                                                   // 279 +01:00
            "Mamoudzou, Mayotte",                                             // 280 +03:00
            "Managua, Nicaragua",                                             // 281 -06:00
            "Manama, Bahreïn",                                                // 282 +03:00
            "Manaus, Brésil",                                                 // 283 -04:00
            "Manille, Philippines",                                           // 284 +08:00
            "Maputo, Mozambique",                                             // 285 +02:00
            "Marblehead, États-Unis",                                         // 286 -05:00
            "Marib, Yémen",                                                   // 287 +03:00
            "Marigot, Saint-Martin",                                          // 288 -04:00
            "Marlborough, Angleterre",                                        // 289 +00:00
            "Marseille, France",                                              // 290 +01:00
            "Maseru, Lesotho",                                                // 291 +02:00
            "Mata-Utu, Wallis-et-Futuna",                                     // 292 +12:00
            "Matamoros, Mexique",                                             // 293 -06:00
            "Mawson, Antarctique",                                            // 294 +05:00
            "Mazatenango, Guatemala",                                         // 295 -06:00
            "Mbabane, Eswatini",                                              // 296 +02:00
            "Base McMurdo, Antarctique",                                      // 297 +12:00
            "La Mecque, Arabie saoudite",                                     // 298 +03:00
            "Melbourne, Australie",                                           // 299 +10:00
            "Memphis, États-Unis",                                            // 300 -06:00
            "Mendoza, Argentine",                                             // 301 -03:00
            "Merced, États-Unis",                                             // 302 -08:00
            "Mérida, Mexique",                                                // 303 -06:00
            "Merriam, États-Unis",                                            // 304 -06:00
            "Merzouga, Maroc",                                                // 305 +01:00
            "Metlakatla, États-Unis",                                         // 306 -09:00
            "Mexicali, Mexique",                                              // 307 -08:00
            "Mexico, Mexique",                                                // 308 -06:00
            "Miami, États-Unis",                                              // 309 -05:00
            "Milan, Italie",                                                  // 310 +01:00
            "Milwaukee, États-Unis",                                          // 311 -06:00
            "Minatitlán, Mexique",                                            // 312 -06:00
            "Minneapolis, États-Unis",                                        // 313 -06:00
            "Minsk, Biélorussie",                                             // 314 +03:00
            "Mogadiscio, Somalie",                                            // 315 +03:00
            "Monaco, Monaco",                                                 // 316 +01:00
            "Moncton, Canada",                                                // 317 -04:00
            "Monrovia, Liberia",                                              // 318 +00:00
            "Monterey, États-Unis",                                           // 319 -08:00
            "Monterrey, Mexique",                                             // 320 -06:00
            "Montevideo, Uruguay",                                            // 321 -03:00
            "Montréal, Canada",                                               // 322 -05:00
            "Monze, Zambie",                                                  // 323 +02:00
            "Morgantown, États-Unis",                                         // 324 -05:00
            "Moroni, Comores",                                                // 325 +03:00
            "Moscou, Russie",                                                 // 326 +03:00
            "Mountain View, États-Unis",                                      // 327 -08:00
            "Bombay, Inde",                                                   // 328 +05:30
            "Munich, Allemagne",                                              // 329 +01:00
            "Mascate, Oman",                                                  // 330 +04:00
            "Nairobi, Kenya",                                                 // 331 +03:00
            "Nalaïkh, Mongolie",                                              // 332 +08:00
            "Nanaimo, Canada",                                                // 333 -08:00
            "Naples, Italie",                                                 // 334 +01:00
            "Nashville, États-Unis",                                          // 335 -06:00
            "Nassau, Bahamas",                                                // 336 -05:00
            "Natitingou, Bénin",                                              // 337 +01:00
            "Nausori, Fidji",                                                 // 338 +12:00
            "Neum, Bosnie-Herzégovine",                                       // 339 +01:00
            "New Delhi, Inde",                                                // 340 +05:30
            "La Nouvelle-Orléans, États-Unis",                                // 341 -06:00
            "New Ulm, États-Unis",                                            // 342 -06:00
            "New York, États-Unis",                                           // 343 -05:00
            "Niamey, Niger",                                                  // 344 +01:00
            "Nicosie, Chypre",                                                // 345 +02:00
            "Norfolk, États-Unis",                                            // 346 -05:00
            "North Pole, États-Unis",                                         // 347 -09:00
            "Nouakchott, Mauritanie",                                         // 348 +00:00
            "Nouméa, Nouvelle-Calédonie",                                     // 349 +11:00
            "Novato, États-Unis",                                             // 350 -08:00
            "Novossibirsk, Russie",                                           // 351 +07:00
            "Nuku'alofa, Tonga",                                              // 352 +13:00
            "Oberá, Argentine",                                               // 353 -03:00
            "Oceanside, États-Unis",                                          // 354 -08:00
            "Ocosingo, Mexique",                                              // 355 -06:00
            "Ogden, États-Unis",                                              // 356 -07:00
            "Oklahoma City, États-Unis",                                      // 357 -06:00
            "Omaha, États-Unis",                                              // 358 -06:00
            "Omsk, Russie",                                                   // 359 +06:00
            "Ouralsk, Kazakhstan",                                            // 360 +05:00
            "Oranjestad, Aruba",                                              // 361 -04:00
            "Osaka, Japon",                                                   // 362 +09:00
            "Oslo, Norvège",                                                  // 363 +01:00
            "Ottawa, Canada",                                                 // 364 -05:00
            "Ouagadougou, Burkina Faso",                                      // 365 +00:00
            "Oxnard, États-Unis",                                             // 366 -08:00
            "Pago Pago, Samoa américaines",                                   // 367 -11:00
            "Parakou, Bénin",                                                 // 368 +01:00
            "Parintins, Brésil",                                              // 369 -04:00
            "Pasadena, États-Unis",                                           // 370 -08:00
            "Pavlodar, Kazakhstan",                                           // 371 +05:00
            "Pawtucket, États-Unis",                                          // 372 -05:00
            "Paysandú, Uruguay",                                              // 373 -03:00
            "Peć, Kosovo",                                                    // 374 +01:00
            "Perm, Russie",                                                   // 375 +05:00
            "Perth, Australie",                                               // 376 +08:00
            "Petaluma, États-Unis",                                           // 377 -08:00
            "Pétion-Ville, Haïti",                                            // 378 -05:00
            "Petropavlovsk-Kamtchatski, Russie",                              // 379 +12:00
            "Philadelphie, États-Unis",                                       // 380 -05:00
            "Phnom Penh, Cambodge",                                           // 381 +07:00
            "Pie Town, États-Unis",                                           // 382 -07:00
            "Pittsburgh, États-Unis",                                         // 383 -05:00
            "Placentia, États-Unis",                                          // 384 -08:00
            "Plymouth, Montserrat",                                           // 385 -04:00
            "Podgorica, Monténégro",                                          // 386 +01:00
            "Poindimié, Nouvelle-Calédonie",                                  // 387 +11:00
            "Ponta Delgada, Portugal",                                        // 388 -01:00
            "Pontianak, Indonésie",                                           // 389 +07:00
            "Port-Louis, Maurice",                                            // 390 +04:00
            "Port Moresby, Papouasie-Nouvelle-Guinée",                        // 391 +10:00
            "Port-au-Prince, Haïti",                                          // 392 -05:00
            "Port-aux-Français, Terres australes et antarctiques françaises", // 393 +05:00
            "Portland, États-Unis",                                           // 394 -08:00
            "Porto Velho, Brésil",                                            // 395 -04:00
            "Porto-Novo, Bénin",                                              // 396 +01:00
            "Prague, Tchéquie",                                               // 397 +01:00
            "Praia, Cap-Vert",                                                // 398 -01:00
            "Pristina, Kosovo",                                               // 399 +01:00
            "Puerto Ayora, Équateur",                                         // 400 -06:00
            "Puerto Baquerizo Moreno, Équateur",                              // 401 -06:00
            "Pyongyang, Corée du Nord",                                       // 402 +08:30
            "Qingdao, Chine",                                                 // 403 +08:00
            "Québec, Canada",                                                 // 404 -05:00
            "Quetzaltenango, Guatemala",                                      // 405 -06:00
            "Quibdó, Colombie",                                               // 406 -05:00
            "Quinhamel, Guinée-Bissau",                                       // 407 +00:00
            "Racine, États-Unis",                                             // 408 -06:00
            "Ramree, Birmanie",                                               // 409 +06:30
            "Rankin Inlet, Canada",                                           // 410 -06:00
            "Rarotonga, Îles Cook",                                           // 411 -10:00
            "Recife, Brésil",                                                 // 412 -03:00
            "Redding, États-Unis",                                            // 413 -08:00
            "Regina, Canada",                                                 // 414 -06:00
            "Resolute, Canada",                                               // 415 -06:00
            "Reykjavik, Islande",                                             // 416 +00:00
            "Riga, Lettonie",                                                 // 417 +02:00
            "Rikitea, Polynésie française",                                   // 418 -09:00
            "Ringwood, Angleterre",                                           // 419 +00:00
            "Rio Branco, Brésil",                                             // 420 -05:00
            "Rio de Janeiro, Brésil",                                         // 421 -03:00
            "Riyad, Arabie saoudite",                                         // 422 +03:00
            "Road Town, Îles Vierges britanniques",                           // 423 -04:00
            "Rome, Italie",                                                   // 424 +01:00
            "Roseau, Dominique",                                              // 425 -04:00
            "Rothera, Antarctique",                                           // 426 -03:00
            "Saint-Louis, Sénégal",                                           // 427 +00:00
            "Saint-Pierre, La Réunion",                                       // 428 +04:00
            "Saint-Pierre, Saint-Pierre-et-Miquelon",                         // 429 -03:00
            "Saipan, Îles Mariannes du Nord",                                 // 430 +10:00
            "Salida, États-Unis",                                             // 431 -07:00
            "Salihli, Turquie",                                               // 432 +03:00
            "Salmiya, Koweït",                                                // 433 +03:00
            "Salo, Finlande",                                                 // 434 +02:00
            "Samara, Russie",                                                 // 435 +04:00
            "Samarcande, Ouzbékistan",                                        // 436 +05:00
            "San Antonio, États-Unis",                                        // 437 -06:00
            "San Bernardino, États-Unis",                                     // 438 -08:00
            "San Bruno, États-Unis",                                          // 439 -08:00
            "San Diego, États-Unis",                                          // 440 -08:00
            "San Felipe, Mexique",                                            // 441 -08:00
            "San Francisco, États-Unis",                                      // 442 -08:00
            "San José, Costa Rica",                                           // 443 -06:00
            "San Juan de los Morros, Venezuela",                              // 444 -04:00
            "San Juan, Porto Rico",                                           // 445 -04:00
            "San Luis Obispo, États-Unis",                                    // 446 -08:00
            "San Luis Potosí, Mexique",                                       // 447 -06:00
            "San Marcos, États-Unis",                                         // 448 -06:00
            "Saint-Marin, Saint-Marin",                                       // 449 +01:00
            "San Martin, États-Unis",                                         // 450 -08:00
            "San Mateo, États-Unis",                                          // 451 -08:00
            "San Miguel, États-Unis",                                         // 452 -08:00
            "San Pablo, États-Unis",                                          // 453 -08:00
            "San Pedro Sula, Honduras",                                       // 454 -06:00
            "San Salvador de Jujuy, Argentine",                               // 455 -03:00
            "Sanaa, Yémen",                                                   // 456 +03:00
            "Santa Ana, États-Unis",                                          // 457 -08:00
            "Santa Barbara, États-Unis",                                      // 458 -08:00
            "Santa Cruz de la Sierra, Bolivie",                               // 459 -04:00
            "Santa Fe, Argentine",                                            // 460 -03:00
            "Santiago, Chili",                                                // 461 -04:00
            "Saint-Domingue, République dominicaine",                         // 462 -04:00
            "São Paulo, Brésil",                                              // 463 -03:00
            "São Tomé, Sao Tomé-et-Principe",                                 // 464 +00:00
            "Sarajevo, Bosnie-Herzégovine",                                   // 465 +01:00
            "Saskatoon, Canada",                                              // 466 -06:00
            "Seattle, États-Unis",                                            // 467 -08:00
            "Séoul, Corée du Sud",                                            // 468 +09:00
            "Seria, Brunei",                                                  // 469 +08:00
            "Shanghai, Chine",                                                // 470 +08:00
            "Shenzhen, Chine",                                                // 471 +08:00
            "Sheridan, États-Unis",                                           // 472 -07:00
            "Singapour, Singapour",                                           // 473 +08:00
            "Sioux City, États-Unis",                                         // 474 -06:00
            "Sitka, États-Unis",                                              // 475 -09:00
            "Skopje, Macédoine du Nord",                                      // 476 +01:00
            "Sofia, Bulgarie",                                                // 477 +02:00
            "Spearfish, États-Unis",                                          // 478 -07:00
            "Saint-Hélier, Jersey",                                           // 479 +00:00
            "St. Anthony, Canada",                                            // 480 -03:30
            "St. John's, Canada",                                             // 481 -03:30
            "Saint-Louis, États-Unis",                                        // 482 -06:00
            "Stavropol, Russie",                                              // 483 +03:00
            "Stellarton, Canada",                                             // 484 -04:00
            "Stockholm, Suède",                                               // 485 +01:00
            "Stockton, États-Unis",                                           // 486 -08:00
            "Stratford, Nouvelle-Zélande",                                    // 487 +12:00
            "Sturgis, États-Unis",                                            // 488 -07:00
            "Sydney, Australie",                                              // 489 +10:00
            "Syowa, Antarctique",                                             // 490 +03:00
            "Taiarapu-Est, Polynésie française",                              // 491 -10:00
            "Taiohae, Polynésie française",                                   // 492 -09:30
            "Taipei, Taïwan",                                                 // 493 +08:00
            "Tallinn, Estonie",                                               // 494 +02:00
            "Tarawa, Kiribati",                                               // 495 +12:00
            "Tachkent, Ouzbékistan",                                          // 496 +05:00
            "Tbilissi, Géorgie",                                              // 497 +04:00
            "Tegucigalpa, Honduras",                                          // 498 -06:00
            "Téhéran, Iran",                                                  // 499 +03:30
            "Teseney, Érythrée",                                              // 500 +03:00
            "Texarkana, États-Unis",                                          // 501 -06:00
            "Thakhek, Laos",                                                  // 502 +07:00
            "The Valley, Anguilla",                                           // 503 -04:00
            "Thessalonique, Grèce",                                           // 504 +02:00
            "Thimphou, Bhoutan",                                              // 505 +06:00
            "Tianguá, Brésil",                                                // 506 -03:00
            "Ticonderoga, États-Unis",                                        // 507 -05:00
            "Tieling, Chine",                                                 // 508 +08:00
            "Tijuana, Mexique",                                               // 509 -08:00
            "Tirana, Albanie",                                                // 510 +01:00
            "Tokyo, Japon",                                                   // 511 +09:00
            "Toluca, Mexique",                                                // 512 -06:00
            "Toronto, Canada",                                                // 513 -05:00
            "Torreón, Mexique",                                               // 514 -06:00
            "Toulouse, France",                                               // 515 +01:00
            "Triesen, Liechtenstein",                                         // 516 +01:00
            "Tripoli, Libye",                                                 // 517 +02:00
            "Tubarão, Brésil",                                                // 518 -03:00
            "Tunis, Tunisie",                                                 // 519 +01:00
            "Turin, Italie",                                                  // 520 +01:00
            "Tutong, Brunei",                                                 // 521 +08:00
            "Tioukalinsk, Russie",                                            // 522 +06:00
            "Uberlândia, Brésil",                                             // 523 -03:00
            "Uíge, Angola",                                                   // 524 +01:00
            "Ukiah, États-Unis",                                              // 525 -08:00
            "Ulcinj, Monténégro",                                             // 526 +01:00
            "Vacaville, États-Unis",                                          // 527 -08:00
            "Vaduz, Liechtenstein",                                           // 528 +01:00
            "Valence, Espagne",                                               // 529 +01:00
            "Valledupar, Colombie",                                           // 530 -05:00
            "Vanino, Russie",                                                 // 531 +10:00
            "Vienne, Autriche",                                               // 532 +01:00
            "Vientiane, Laos",                                                // 533 +07:00
            "Vilnius, Lituanie",                                              // 534 +02:00
            "Vineland, États-Unis",                                           // 535 -05:00
            "Vladivostok, Russie",                                            // 536 +10:00
            "Volgograd, Russie",                                              // 537 +03:00
            "Vostok, Antarctique",                                            // 538 +06:00
            "Waitangi, Nouvelle-Zélande",                                     // 539 +12:45
            "Walla Walla, États-Unis",                                        // 540 -08:00
            "Varsovie, Pologne",                                              // 541 +01:00
            "Washington D.C., États-Unis",                                    // 542 -05:00
            "Wellington, Nouvelle-Zélande",                                   // 543 +12:00
            "Whistler, Canada",                                               // 544 -08:00
            "Willemstad, Curaçao",                                            // 545 -04:00
            "Winnipeg, Canada",                                               // 546 -06:00
            "Wrocław, Pologne",                                               // 547 +01:00
            "Xalapa, Mexique",                                                // 548 -06:00
            "Yakutat, États-Unis",                                            // 549 -09:00
            "Iakoutsk, Russie",                                               // 550 +09:00
            "Yamoussoukro, Côte d'Ivoire",                                    // 551 +00:00
            "Rangoun, Birmanie",                                              // 552 +06:30
            "Yaoundé, Cameroun",                                              // 553 +01:00
            "Iekaterinbourg, Russie",                                         // 554 +05:00
            "Yellowknife, Canada",                                            // 555 -07:00
            "Erevan, Arménie",                                                // 556 +04:00
            "Ioujno-Sakhalinsk, Russie",                                      // 557 +11:00
            "Zagreb, Croatie",                                                // 558 +01:00
            "Zurich, Suisse"                                                  // 559 +01:00
    };
}
